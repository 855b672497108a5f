package prj.chameleon.platformapi;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060010;
        public static final int activity_vertical_margin=0x7f060011;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f0202fe;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0031;
        public static final int anti_addition=0x7f0a0006;
        public static final int buy=0x7f0a0003;
        public static final int charge=0x7f0a0004;
        public static final int charge_success=0x7f0a0005;
        public static final int login=0x7f0a0000;
        public static final int logout=0x7f0a0001;
        public static final int open_user_center=0x7f0a000b;
        public static final int quit_game=0x7f0a0008;
        public static final int real_name_regist=0x7f0a0007;
        public static final int second_activity=0x7f0a0009;
        public static final int switch_account=0x7f0a0002;
        public static final int upload_user_info=0x7f0a000a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f090000;
    }
    public static final class style {
        public static final int AppTheme=0x7f08000b;
    }
}
