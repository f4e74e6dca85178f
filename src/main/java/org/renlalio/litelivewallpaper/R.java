package org.renlalio.litelivewallpaper;

public final class R {
    public static final class array {
        public static final int livewallpaper_setgravity_names=0x7f050002;
        public static final int livewallpaper_setgravity_values=0x7f050003;
        public static final int livewallpaper_skin_names=0x7f050000;
        public static final int livewallpaper_skin_values=0x7f050001;
        public static final int livewallpaper_speed_names=0x7f050004;
        public static final int livewallpaper_speed_values=0x7f050005;
        public static final int livewallpaper_touch_names=0x7f050006;
        public static final int livewallpaper_touch_values=0x7f050007;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int ambilwarna_hsvHeight=0x7f060000;
        public static final int ambilwarna_hsvWidth=0x7f060001;
        public static final int ambilwarna_hueWidth=0x7f060002;
        public static final int ambilwarna_spacer=0x7f060003;
    }
    public static final class drawable {
        public static final int ambilwarna_arrow_down=0x7f020000;
        public static final int ambilwarna_arrow_right=0x7f020001;
        public static final int ambilwarna_cursor=0x7f020002;
        public static final int ambilwarna_hue=0x7f020003;
        public static final int ambilwarna_target=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int widget2_bg_normal=0x7f020006;
        public static final int widget_bg_normal=0x7f020007;
        public static final int wskin=0x7f020008;
    }
    public static final class id {
        public static final int ambilwarna_cursor=0x7f080004;
        public static final int ambilwarna_dialogView=0x7f080000;
        public static final int ambilwarna_pref_widget_kotak=0x7f080009;
        public static final int ambilwarna_state=0x7f080006;
        public static final int ambilwarna_target=0x7f080005;
        public static final int ambilwarna_viewContainer=0x7f080001;
        public static final int ambilwarna_viewHue=0x7f080003;
        public static final int ambilwarna_viewSatBri=0x7f080002;
        public static final int ambilwarna_warnaBaru=0x7f080008;
        public static final int ambilwarna_warnaLama=0x7f080007;
        public static final int button_settings=0x7f08000a;
    }
    public static final class layout {
        public static final int ambilwarna_dialog=0x7f030000;
        public static final int ambilwarna_pref_widget=0x7f030001;
        public static final int widget=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int livewallpaper_settings=0x7f070003;
        public static final int livewallpaper_settings_summary=0x7f070005;
        public static final int livewallpaper_settings_title=0x7f070004;
        public static final int service_description=0x7f070002;
        public static final int service_name=0x7f070001;
    }
    public static final class xml {
        public static final int livewallpaper_settings=0x7f040000;
        public static final int wallpaper=0x7f040001;
        public static final int widget_provider=0x7f040002;
    }
}
