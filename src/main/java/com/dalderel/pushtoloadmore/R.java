package com.dalderel.pushtoloadmore;

public final class R {
    public static final class string {
        public static final int app_name = 2131099726;
        public static final int cube_views_load_more_click_to_load_more = 2131099733;
        public static final int cube_views_load_more_error = 2131099734;
        public static final int cube_views_load_more_loaded_empty = 2131099735;
        public static final int cube_views_load_more_loaded_no_more = 2131099736;
        public static final int cube_views_load_more_loading = 2131099737;
    }

    public static final class layout {
        public static final int cube_views_load_more_default_footer = 2130968624;
    }

    public static final class id {
        public static final int cube_views_load_more_default_footer_text_view = 2131558648;
    }
}
