package com.yanzhenjie.years;

public final class R {

    private R() {}

    public static final class dimen {
        public static final int years_dp_1 = 2131165627;
        public static final int years_dp_10 = 2131165628;
        public static final int years_dp_15 = 2131165629;
        public static final int years_dp_2 = 2131165630;
        public static final int years_dp_20 = 2131165631;
        public static final int years_dp_3 = 2131165632;
        public static final int years_dp_5 = 2131165633;
        public static final int years_dp_6 = 2131165634;
        public static final int years_sp_12 = 2131165635;
        public static final int years_sp_14 = 2131165636;
        public static final int years_sp_16 = 2131165637;
        public static final int years_sp_18 = 2131165638;
        public static final int years_sp_20 = 2131165639;

        private dimen() {}
    }

    public static final class drawable {
        public static final int wheel_val = 2131231051;

        private drawable() {}
    }

    public static final class id {
        public static final int tv_item = 2131362458;

        private id() {}
    }

    public static final class layout {
        public static final int years_item = 2131558613;

        private layout() {}
    }
}
