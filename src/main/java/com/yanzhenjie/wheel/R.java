package com.yanzhenjie.wheel;

public final class R {

    private R() {}

    public static final class drawable {
        public static final int wheel_val = 2131231051;

        private drawable() {}
    }
}
