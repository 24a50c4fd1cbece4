/*
 * Wires the app's object graph by hand. The constructor turns the App instance into providers: the
 * application Context and preferences, deep-link handling feeding the OneSignal facade,
 * notifications, and the Gson, OkHttp, Retrofit and ApiService chain. Providers that entry points
 * need are kept in fields. Each inject method builds a MembersInjector from those fields and fills
 * the given activity or fragment at once. Hilt_App creates the component lazily and calls
 * injectApp from its onCreate. The Hilt_ activity bases call their inject method from onCreate,
 * and the fragment bases call theirs from onAttach.
 */
package com.dalbevan;

import android.app.Activity;
import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import com.dalbevan.activity.ChooseSubscriptionActivity;
import com.dalbevan.activity.ChooseSubscriptionActivity_GeneratedInjector;
import com.dalbevan.activity.ChooseSubscriptionActivity_MembersInjector;
import com.dalbevan.activity.ForgotPasswordActivity;
import com.dalbevan.activity.ForgotPasswordActivity_GeneratedInjector;
import com.dalbevan.activity.ForgotPasswordActivity_MembersInjector;
import com.dalbevan.activity.HomeActivity;
import com.dalbevan.activity.HomeActivity_GeneratedInjector;
import com.dalbevan.activity.HomeActivity_MembersInjector;
import com.dalbevan.activity.IntroInfoActivity;
import com.dalbevan.activity.IntroInfoActivity_GeneratedInjector;
import com.dalbevan.activity.LoginActivity;
import com.dalbevan.activity.LoginActivity_GeneratedInjector;
import com.dalbevan.activity.LoginActivity_MembersInjector;
import com.dalbevan.activity.RegistrationActivity;
import com.dalbevan.activity.RegistrationActivity_GeneratedInjector;
import com.dalbevan.activity.RegistrationActivity_MembersInjector;
import com.dalbevan.activity.ResetPasswordActivity;
import com.dalbevan.activity.ResetPasswordActivity_GeneratedInjector;
import com.dalbevan.activity.ResetPasswordActivity_MembersInjector;
import com.dalbevan.activity.SplashActivity;
import com.dalbevan.activity.SplashActivity_GeneratedInjector;
import com.dalbevan.activity.SplashActivity_MembersInjector;
import com.dalbevan.audio.AudioPlayerActivity;
import com.dalbevan.audio.AudioPlayerActivity_GeneratedInjector;
import com.dalbevan.audio.AudioPlayerActivity_MembersInjector;
import com.dalbevan.deeplink.AudioDeeplinkHandler_Factory;
import com.dalbevan.deeplink.CollectionDeeplinkHandler_Factory;
import com.dalbevan.deeplink.DeeplinkHandler;
import com.dalbevan.deeplink.DeeplinkHandler_Factory;
import com.dalbevan.deeplink.HomeDeeplinkHandler_Factory;
import com.dalbevan.deeplink.PdfDeeplinkHandler_Factory;
import com.dalbevan.deeplink.VideoDeeplinkHandler_Factory;
import com.dalbevan.di.AndroidModule_ProvidesNotificationManagerCompatFactory;
import com.dalbevan.di.OkHttpModule_ProvideOkHttpClientFactory;
import com.dalbevan.di.RetrofitModule;
import com.dalbevan.di.RetrofitModule_ProvideGson$app_releaseFactory;
import com.dalbevan.di.RetrofitModule_ProvideGsonConverterFactory$app_releaseFactory;
import com.dalbevan.di.RetrofitModule_ProvideRetrofit$app_releaseFactory;
import com.dalbevan.email.EmailValidator;
import com.dalbevan.email.EmailValidator_Factory;
import com.dalbevan.errorReporting.ErrorReporter;
import com.dalbevan.errorReporting.ErrorReporter_Factory;
import com.dalbevan.fragment.AffirmationCollectionDetailsFragment;
import com.dalbevan.fragment.AffirmationCollectionDetailsFragment_GeneratedInjector;
import com.dalbevan.fragment.AffirmationCollectionDetailsFragment_MembersInjector;
import com.dalbevan.fragment.AffirmationDetailsFragment;
import com.dalbevan.fragment.AffirmationDetailsFragment_GeneratedInjector;
import com.dalbevan.fragment.AffirmationDetailsFragment_MembersInjector;
import com.dalbevan.fragment.AffirmationListTabCollectionFragment;
import com.dalbevan.fragment.AffirmationListTabCollectionFragment_GeneratedInjector;
import com.dalbevan.fragment.AffirmationListTabCollectionFragment_MembersInjector;
import com.dalbevan.fragment.AreasOfGrowthOnboardingFragment;
import com.dalbevan.fragment.AreasOfGrowthOnboardingFragment_GeneratedInjector;
import com.dalbevan.fragment.AreasOfGrowthOnboardingFragment_MembersInjector;
import com.dalbevan.fragment.GratitudeFragment;
import com.dalbevan.fragment.GratitudeFragment_GeneratedInjector;
import com.dalbevan.fragment.GratitudeFragment_MembersInjector;
import com.dalbevan.fragment.HomeFragment;
import com.dalbevan.fragment.HomeFragment_GeneratedInjector;
import com.dalbevan.fragment.HomeFragment_MembersInjector;
import com.dalbevan.fragment.MainActionDetailsFragment;
import com.dalbevan.fragment.MainActionDetailsFragment_GeneratedInjector;
import com.dalbevan.fragment.MainActionDetailsFragment_MembersInjector;
import com.dalbevan.fragment.ManifestOnboardingFragment;
import com.dalbevan.fragment.ManifestOnboardingFragment_GeneratedInjector;
import com.dalbevan.fragment.ManifestOnboardingFragment_MembersInjector;
import com.dalbevan.fragment.MyFileFragment;
import com.dalbevan.fragment.MyFileFragment_GeneratedInjector;
import com.dalbevan.fragment.MyFileFragment_MembersInjector;
import com.dalbevan.fragment.ProfileFragment;
import com.dalbevan.fragment.ProfileFragment_GeneratedInjector;
import com.dalbevan.fragment.ProfileFragment_MembersInjector;
import com.dalbevan.fragment.SetReminderFragment;
import com.dalbevan.fragment.SetReminderFragment_GeneratedInjector;
import com.dalbevan.fragment.SetReminderFragment_MembersInjector;
import com.dalbevan.network.ApiNetwork;
import com.dalbevan.network.ApiNetwork_Factory;
import com.dalbevan.network.ApiService;
import com.dalbevan.network.JsonHeaderInterceptor_Factory;
import com.dalbevan.notification.NotificationsHelper;
import com.dalbevan.notification.NotificationsHelper_Factory;
import com.dalbevan.notification.OneSignalFacade;
import com.dalbevan.notification.OneSignalFacade_Factory;
import com.dalbevan.payment.PaymentManager;
import com.dalbevan.payment.PaymentManager_Factory;
import com.dalbevan.pdf.PdfReaderActivity;
import com.dalbevan.pdf.PdfReaderActivity_GeneratedInjector;
import com.dalbevan.pdf.PdfReaderActivity_MembersInjector;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator;
import com.dalbevan.retrofitApi.RetrofitServiceGenerator_Factory;
import com.dalbevan.settings.SettingsFragment;
import com.dalbevan.settings.SettingsFragment_GeneratedInjector;
import com.dalbevan.settings.SettingsFragment_MembersInjector;
import com.dalbevan.settings.SettingsItemsFactory_Factory;
import com.dalbevan.settings.account.AccountInfoActivity;
import com.dalbevan.settings.account.AccountInfoActivity_GeneratedInjector;
import com.dalbevan.settings.account.AccountInfoActivity_MembersInjector;
import com.dalbevan.settings.account.DaysUntilSubscriptionRenewsFormatter_Factory;
import com.dalbevan.settings.account.NextRenewalDateFormatter_Factory;
import com.dalbevan.settings.account.PlanTypeDeterminer_Factory;
import com.dalbevan.utils.Logger;
import com.dalbevan.utils.SharedPreferencesWrapper;
import com.dalbevan.video.VideoPlayerActivity;
import com.dalbevan.video.VideoPlayerActivity_GeneratedInjector;
import com.dalbevan.video.VideoPlayerActivity_MembersInjector;
import com.dalbevan.video.WebViewYouTubePlayerActivity;
import com.dalbevan.video.WebViewYouTubePlayerActivity_GeneratedInjector;
import com.dalbevan.video.WebViewYouTubePlayerActivity_MembersInjector;
import com.dalbevan.video.YouTubeVideoExtractor_Factory;
import com.google.gson.Gson;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application's component, as Hilt would generate it: it builds every binding through the
 * factories and fills each entry point through its MembersInjector. Unscoped bindings are built
 * anew on each request; the @Reusable module provisions keep one instance.
 */
public final class AppComponent implements ChooseSubscriptionActivity_GeneratedInjector,
    ForgotPasswordActivity_GeneratedInjector, HomeActivity_GeneratedInjector,
    IntroInfoActivity_GeneratedInjector, LoginActivity_GeneratedInjector,
    RegistrationActivity_GeneratedInjector, ResetPasswordActivity_GeneratedInjector,
    SplashActivity_GeneratedInjector, AudioPlayerActivity_GeneratedInjector,
    AffirmationCollectionDetailsFragment_GeneratedInjector, AffirmationDetailsFragment_GeneratedInjector,
    AffirmationListTabCollectionFragment_GeneratedInjector,
    AreasOfGrowthOnboardingFragment_GeneratedInjector, GratitudeFragment_GeneratedInjector,
    HomeFragment_GeneratedInjector, MainActionDetailsFragment_GeneratedInjector,
    ManifestOnboardingFragment_GeneratedInjector, MyFileFragment_GeneratedInjector,
    ProfileFragment_GeneratedInjector, SetReminderFragment_GeneratedInjector,
    PdfReaderActivity_GeneratedInjector, SettingsFragment_GeneratedInjector,
    AccountInfoActivity_GeneratedInjector, VideoPlayerActivity_GeneratedInjector,
    WebViewYouTubePlayerActivity_GeneratedInjector {

  /**
   * Field initializers run before the constructor body, so these five providers exist before any
   * provider built from App and need nothing from it.
   */
  private final Provider<ErrorReporter> errorReporterProvider = ErrorReporter_Factory.create();
  /**
   * A constructor reference: each get() returns a new Logger, so two entry points given this
   * provider never share one instance.
   */
  private final Provider<Logger> loggerProvider = Logger::new;
  private final Provider<PaymentManager> paymentManagerProvider = PaymentManager_Factory.create();
  private final Provider<RetrofitServiceGenerator> retrofitServiceGeneratorProvider =
      RetrofitServiceGenerator_Factory.create();
  private final Provider<EmailValidator> emailValidatorProvider = EmailValidator_Factory.create();
  /**
   * The final fields below are assigned in the constructor, each after the providers it is built
   * from; Java's definite-assignment rule rejects reading any of them before that.
   */
  private final Provider<SharedPreferencesWrapper> sharedPreferencesWrapperProvider;
  private final Provider<OneSignalFacade> oneSignalFacadeProvider;
  private final Provider<NotificationsHelper> notificationsHelperProvider;
  /**
   * Kept as a field, not a local, so that injectSetReminderFragment can hand out the same cached
   * Gson the converter factory is built from.
   */
  private final Provider<Gson> gsonProvider;
  /**
   * Read only by injectForgotPasswordActivity; every other screen talks to the network through
   * retrofitServiceGeneratorProvider instead.
   */
  private final Provider<ApiNetwork> apiNetworkProvider;

  AppComponent(App app) {
    // Every deep-link handler and the notification manager receive the App itself as their
    // Context, so none of them is tied to an activity's lifetime.
    Provider<Context> applicationContextProvider = () -> app;
    // Each get() wraps the same App in a new SharedPreferencesWrapper, so entry points hold
    // separate wrapper objects over the one application context.
    sharedPreferencesWrapperProvider = () -> new SharedPreferencesWrapper(app);
    // Local because only the OneSignal facade consumes it; the five per-type handlers each take
    // the App context, and the dispatcher also takes the error reporter.
    Provider<DeeplinkHandler> deeplinkHandlerProvider = DeeplinkHandler_Factory.create(
        VideoDeeplinkHandler_Factory.create(applicationContextProvider),
        PdfDeeplinkHandler_Factory.create(applicationContextProvider),
        AudioDeeplinkHandler_Factory.create(applicationContextProvider),
        HomeDeeplinkHandler_Factory.create(applicationContextProvider),
        CollectionDeeplinkHandler_Factory.create(applicationContextProvider), errorReporterProvider);
    // This facade provider goes to injectApp and to five activities plus SettingsFragment, all
    // through the same deep-link handler chain built above.
    oneSignalFacadeProvider = OneSignalFacade_Factory.create(deeplinkHandlerProvider);
    // Local because only NotificationsHelper consumes it; the helper in turn reaches the three
    // detail fragments and the reminder fragment.
    Provider<NotificationManagerCompat> notificationManagerCompatProvider =
        AndroidModule_ProvidesNotificationManagerCompatFactory.create(applicationContextProvider);
    notificationsHelperProvider = NotificationsHelper_Factory.create(notificationManagerCompatProvider);

    // One module instance backs the Gson, converter, Retrofit and ApiService provisions, so all
    // four read from the same object.
    RetrofitModule retrofitModule = new RetrofitModule();
    // SingleCheck keeps the first value the wrapped factory returns and gives it back on every
    // later get(); it takes no lock, so two threads racing on the first call could each build one.
    gsonProvider = SingleCheck.provider(RetrofitModule_ProvideGson$app_releaseFactory.create(retrofitModule));
    // Placed after gsonProvider is assigned because it is passed in here; the converter factory is
    // thus built from the single cached Gson.
    Provider<GsonConverterFactory> gsonConverterFactoryProvider = SingleCheck.provider(
        RetrofitModule_ProvideGsonConverterFactory$app_releaseFactory.create(retrofitModule, gsonProvider));
    // The client factory receives a provider for JsonHeaderInterceptor; being cached, the client
    // is built once no matter how many Retrofit or ApiService requests follow.
    Provider<OkHttpClient> okHttpClientProvider = SingleCheck.provider(
        OkHttpModule_ProvideOkHttpClientFactory.create(JsonHeaderInterceptor_Factory.create()));
    // Built from the single OkHttpClient and the single converter factory and then cached, so
    // everything beneath ApiService is one shared stack.
    Provider<Retrofit> retrofitProvider = SingleCheck.provider(RetrofitModule_ProvideRetrofit$app_releaseFactory
        .create(retrofitModule, okHttpClientProvider, gsonConverterFactoryProvider));
    // Not wrapped in SingleCheck: each get() calls provideApiService again, always against the one
    // cached Retrofit instance.
    Provider<ApiService> apiServiceProvider = () -> retrofitModule.provideApiService(retrofitProvider.get());
    // ApiNetwork enqueues its calls on the ApiService it gets here and answers through
    // ApiCallCallback, taking the server's first error message or the HTTP status line on failure.
    apiNetworkProvider = ApiNetwork_Factory.create(apiServiceProvider);
  }

  /**
   * Hilt_App.onCreate calls this before Application.onCreate runs, so App's own onCreate body
   * already sees oneSignalFacade set.
   */
  void injectApp(App app) {
    app.oneSignalFacade = oneSignalFacadeProvider.get();
  }

  @Override
  public void injectChooseSubscriptionActivity(ChooseSubscriptionActivity activity) {
    // Each inject method builds a fresh MembersInjector from the shared providers and uses it
    // once; the arguments are positional and follow that injector's create signature.
    ChooseSubscriptionActivity_MembersInjector.create(sharedPreferencesWrapperProvider, paymentManagerProvider,
        errorReporterProvider, loggerProvider).injectMembers(activity);
  }

  @Override
  public void injectForgotPasswordActivity(ForgotPasswordActivity activity) {
    // The only screen given ApiNetwork, so its password-reset request runs through the cached
    // OkHttp and Retrofit stack built in the constructor.
    ForgotPasswordActivity_MembersInjector.create(emailValidatorProvider, apiNetworkProvider).injectMembers(activity);
  }

  @Override
  public void injectHomeActivity(HomeActivity activity) {
    // HomeActivity, like the login, registration, reset-password and splash screens, also receives
    // the OneSignal facade, whose deep-link handling uses the App context.
    HomeActivity_MembersInjector.create(sharedPreferencesWrapperProvider, retrofitServiceGeneratorProvider,
        paymentManagerProvider, errorReporterProvider, oneSignalFacadeProvider).injectMembers(activity);
  }

  @Override
  public void injectIntroInfoActivity(IntroInfoActivity activity) {
    // It has no injected fields: it only hosts the onboarding fragments.
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
    // Seven providers, as many as RegistrationActivity and AccountInfoActivity take; their order
    // here differs from RegistrationActivity's because each injector has its own signature.
    LoginActivity_MembersInjector.create(retrofitServiceGeneratorProvider, emailValidatorProvider,
        paymentManagerProvider, errorReporterProvider, oneSignalFacadeProvider, loggerProvider,
        sharedPreferencesWrapperProvider).injectMembers(activity);
  }

  @Override
  public void injectRegistrationActivity(RegistrationActivity activity) {
    RegistrationActivity_MembersInjector.create(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider,
        emailValidatorProvider, paymentManagerProvider, errorReporterProvider, oneSignalFacadeProvider,
        loggerProvider).injectMembers(activity);
  }

  @Override
  public void injectResetPasswordActivity(ResetPasswordActivity activity) {
    ResetPasswordActivity_MembersInjector.create(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider,
        paymentManagerProvider, errorReporterProvider, oneSignalFacadeProvider).injectMembers(activity);
  }

  @Override
  public void injectSplashActivity(SplashActivity activity) {
    // SplashActivity's base extends BaseActivity rather than AppCompatActivity directly, but it is
    // injected at the same point, before super.onCreate.
    SplashActivity_MembersInjector.create(retrofitServiceGeneratorProvider, paymentManagerProvider,
        errorReporterProvider, oneSignalFacadeProvider, loggerProvider, sharedPreferencesWrapperProvider)
        .injectMembers(activity);
  }

  @Override
  public void injectAudioPlayerActivity(AudioPlayerActivity activity) {
    // The audio and PDF players need only a logger, so each injection of either gets its own
    // Logger instance.
    AudioPlayerActivity_MembersInjector.create(loggerProvider).injectMembers(activity);
  }

  @Override
  public void injectAffirmationCollectionDetailsFragment(AffirmationCollectionDetailsFragment fragment) {
    // Fragments are injected from their Hilt_ base's onAttach, after super.onAttach, using the
    // attaching context to reach the application's component, so fields are set before views are
    // made.
    AffirmationCollectionDetailsFragment_MembersInjector.create(sharedPreferencesWrapperProvider,
        retrofitServiceGeneratorProvider, notificationsHelperProvider, errorReporterProvider).injectMembers(fragment);
  }

  @Override
  public void injectAffirmationDetailsFragment(AffirmationDetailsFragment fragment) {
    AffirmationDetailsFragment_MembersInjector.create(retrofitServiceGeneratorProvider,
        sharedPreferencesWrapperProvider, notificationsHelperProvider, errorReporterProvider).injectMembers(fragment);
  }

  @Override
  public void injectAffirmationListTabCollectionFragment(AffirmationListTabCollectionFragment fragment) {
    AffirmationListTabCollectionFragment_MembersInjector.create(retrofitServiceGeneratorProvider,
        sharedPreferencesWrapperProvider, errorReporterProvider).injectMembers(fragment);
  }

  @Override
  public void injectAreasOfGrowthOnboardingFragment(AreasOfGrowthOnboardingFragment fragment) {
    AreasOfGrowthOnboardingFragment_MembersInjector.create(sharedPreferencesWrapperProvider,
        retrofitServiceGeneratorProvider, errorReporterProvider).injectMembers(fragment);
  }

  @Override
  public void injectGratitudeFragment(GratitudeFragment fragment) {
    GratitudeFragment_MembersInjector.create(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider,
        errorReporterProvider).injectMembers(fragment);
  }

  @Override
  public void injectHomeFragment(HomeFragment fragment) {
    HomeFragment_MembersInjector.create(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider,
        errorReporterProvider).injectMembers(fragment);
  }

  @Override
  public void injectMainActionDetailsFragment(MainActionDetailsFragment fragment) {
    MainActionDetailsFragment_MembersInjector.create(retrofitServiceGeneratorProvider,
        sharedPreferencesWrapperProvider, notificationsHelperProvider, errorReporterProvider).injectMembers(fragment);
  }

  @Override
  public void injectManifestOnboardingFragment(ManifestOnboardingFragment fragment) {
    ManifestOnboardingFragment_MembersInjector.create(sharedPreferencesWrapperProvider, errorReporterProvider)
        .injectMembers(fragment);
  }

  @Override
  public void injectMyFileFragment(MyFileFragment fragment) {
    // Needs only the error reporter, the smallest set among the fragments.
    MyFileFragment_MembersInjector.create(errorReporterProvider).injectMembers(fragment);
  }

  @Override
  public void injectProfileFragment(ProfileFragment fragment) {
    ProfileFragment_MembersInjector.create(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider,
        errorReporterProvider).injectMembers(fragment);
  }

  @Override
  public void injectSetReminderFragment(SetReminderFragment fragment) {
    // The only entry point given gsonProvider, so this fragment works with the same cached Gson
    // instance that Retrofit's converter uses.
    SetReminderFragment_MembersInjector.create(sharedPreferencesWrapperProvider, retrofitServiceGeneratorProvider,
        notificationsHelperProvider, errorReporterProvider, gsonProvider).injectMembers(fragment);
  }

  @Override
  public void injectPdfReaderActivity(PdfReaderActivity activity) {
    PdfReaderActivity_MembersInjector.create(loggerProvider).injectMembers(activity);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment fragment) {
    // A SettingsItemsFactory factory is created on each injection from the error reporter and
    // preferences providers rather than kept in a field.
    SettingsFragment_MembersInjector.create(retrofitServiceGeneratorProvider, sharedPreferencesWrapperProvider,
        errorReporterProvider, oneSignalFacadeProvider,
        SettingsItemsFactory_Factory.create(errorReporterProvider, sharedPreferencesWrapperProvider))
        .injectMembers(fragment);
  }

  @Override
  public void injectAccountInfoActivity(AccountInfoActivity activity) {
    // The three formatter factories take no dependencies and are recreated on every call; the
    // injector receives them alongside four shared providers.
    AccountInfoActivity_MembersInjector.create(sharedPreferencesWrapperProvider, paymentManagerProvider,
        errorReporterProvider, NextRenewalDateFormatter_Factory.create(),
        DaysUntilSubscriptionRenewsFormatter_Factory.create(), PlanTypeDeterminer_Factory.create(), loggerProvider)
        .injectMembers(activity);
  }

  @Override
  public void injectVideoPlayerActivity(VideoPlayerActivity activity) {
    // The extractor is bound to this activity through activityProvider, so each player activity
    // gets an extractor over itself, and none of the component's fields holds the activity.
    VideoPlayerActivity_MembersInjector.create(YouTubeVideoExtractor_Factory.create(activityProvider(activity)))
        .injectMembers(activity);
  }

  @Override
  public void injectWebViewYouTubePlayerActivity(WebViewYouTubePlayerActivity activity) {
    // Same binding as the video player: a YouTubeVideoExtractor factory over this WebView
    // activity, made fresh for each injection.
    WebViewYouTubePlayerActivity_MembersInjector.create(
        YouTubeVideoExtractor_Factory.create(activityProvider(activity))).injectMembers(activity);
  }

  /**
   * The Activity binding of an activity's own component: the activity being injected.
   */
  private static Provider<Activity> activityProvider(Activity activity) {
    // Returns the captured activity on every get(); only the injector built in the calling method
    // holds this provider.
    return () -> activity;
  }
}
