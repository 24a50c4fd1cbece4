/*
 * Robolectric tests that create collections and affirmations through the app's screens and then
 * compare what the backend holds. Each test acts through ui and waits on a condition. It then
 * checks ids against replies from Accounts.call for photos and photos/default.
 */
package com.dalbevan.collections

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalbevan.R
import com.dalbevan.testing.Accounts
import com.dalbevan.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Ui.TALL)
class CreateJobsTest {

    @Before
    fun host() {
        Host.start()
    }

    @Test
    fun aCollectionWithTheDefaultPhotoAppearsInMyCollections() {
        val ui = Ui()
        ui.add()
        ui.tap("Create collection")
        ui.type("Collection title", "Mornings")
        ui.tap("Done")

        ui.waitFor("Mornings on Home") { ui.myCollection("Mornings") != null && ui.seen("Mornings") }
        val default = Accounts.call("GET", "photos/default", ui.token)
        // No photo was picked, so the collection's image must be the one that GET photos/default
        // returns.
        assertEquals(default.getString("_id"), ui.myCollection("Mornings")!!.getJSONObject("image").getString("_id"))
    }

    @Test
    fun thePhotoListShowsEveryServerPhotoAndThePickedOneIsTheCollectionsImage() {
        val ui = Ui()
        // Granting CAMERA and WRITE_EXTERNAL_STORAGE makes the app's checks for these permissions
        // pass during the picture-source steps.
        shadowOf(ui.home.application).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE)
        ui.add()
        ui.tap("Create collection")
        ui.type("Collection title", "Evenings")
        ui.view<View>(R.id.collectionImageLayout).performClick()
        ui.tap("Choose from our photos")

        // The expected photos are taken from the jsonResponse array of GET photos.
        val photos = Accounts.call("GET", "photos", ui.token).getJSONArray("jsonResponse")
        val grid = ui.view<RecyclerView>(R.id.rv_imagelist)
        // The wait holds until the grid has one child view per photo. For example, with 8 photos
        // it waits for 8 children, then the child at index 7 is tapped and photos[7]'s _id is
        // expected as the collection's image.
        ui.waitFor("${photos.length()} photos") { grid.childCount == photos.length() }
        grid.getChildAt(photos.length() - 1).findViewById<View>(R.id.iv_image_pick).performClick()
        ui.tap("Done")

        ui.waitFor("Evenings on Home") { ui.myCollection("Evenings") != null && ui.seen("Evenings") }
        val last = photos.getJSONObject(photos.length() - 1).getString("_id")
        assertEquals(last, ui.myCollection("Evenings")!!.getJSONObject("image").getString("_id"))
    }

    @Test
    @Config(shadows = [FdImageDecoder::class])
    fun aGalleryPictureBecomesThePreview() {
        val ui = Ui()
        shadowOf(ui.home.application).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE)
        ui.add()
        ui.tap("Create collection")
        val preview = ui.view<ImageView>(R.id.collectionImage)
        // The test waits until the preview has a drawable, so the default photo is loaded before
        // the gallery pick.
        ui.waitFor("the default photo") { preview.drawable != null }
        ui.view<View>(R.id.collectionImageLayout).performClick()
        ui.tap("Choose from your gallery")

        val chooser = shadowOf(ui.home).nextStartedActivityForResult.intent
        val open = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT to "image/*", open.action to open.type)
        // A media-documents content Uri whose document id is image:1000. Its content comes only
        // from the stream registered for it on the next line.
        val picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A1000")
        shadowOf(ui.home.contentResolver).registerInputStream(picked, FileInputStream(png(13, 7)))
        // The result is delivered as though the chooser returned RESULT_OK with the picked Uri as
        // its data.
        shadowOf(ui.home).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(picked))

        // A width of 13 matches the 13 by 7 PNG that png wrote, which ties the preview to the
        // picked file.
        ui.waitFor("the picked picture") { (preview.drawable as? BitmapDrawable)?.bitmap?.width == 13 }
    }

    @Test
    fun anAffirmationGoesIntoACollectionMadeFromTheSaveDialog() {
        val ui = Ui()
        ui.add()
        ui.tap("Create affirmation")
        ui.type("Write your affirmation", "I am calm")
        ui.tap("Done")
        ui.view<View>(R.id.im_add_collection).performClick()
        ui.type("Collection title", "Calm")
        ui.tap("Done")
        ui.tapRow("Calm", R.id.rl_toogle_click)
        ui.tap("Done")

        // affirmationCt reaching 1 shows the affirmation was saved into the new collection.
        // single() then fails unless exactly one affirmation is listed.
        ui.waitFor("Calm holding it") { ui.myCollection("Calm")?.getInt("affirmationCt") == 1 }
        val made = ui.affirmations(ui.myCollection("Calm")!!.getString("_id")).single()
        val default = Accounts.call("GET", "photos/default", ui.token).getString("_id")
        // Name and image id are compared as one pair, so a wrong value in either fails a single
        // assertion that shows both. With no photo picked, the image must be the default photo.
        assertEquals("I am calm" to default, made.getString("name") to made.getJSONObject("image").getString("_id"))
    }

    @Test
    fun anAffirmationMadeInsideACollectionShowsInItsList() {
        val ui = Ui { newAffirmation("I rest", newCollection("Rest")) }
        ui.openCollection("Rest")
        ui.view<View>(R.id.im_add_affirm).performClick()
        ui.type("Write your affirmation", "I sleep well")
        ui.tap("Done")
        ui.tapRow("Rest", R.id.rl_toogle_click)
        ui.tap("Done")

        // The expected list puts the new affirmation before the one made in setup, so the order is
        // checked as well as the contents.
        ui.waitFor("the new affirmation listed") { ui.rows(R.id.rv_affirmationitemlist, R.id.tv_reminder_text) == listOf("I sleep well", "I rest") }
    }

    /**
     * Writes an RGB PNG of the given width and height to a new temp file and returns that file.
     * Only its size matters to the test that uses it.
     */
    private fun png(width: Int, height: Int): File =
        File.createTempFile("picked", ".png").also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }
}
