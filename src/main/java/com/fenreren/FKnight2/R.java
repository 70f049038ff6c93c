package com.fenreren.FKnight2;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int android=0x7f020000;
        public static final int back=0x7f020001;
        public static final int btn=0x7f020002;
        public static final int btna=0x7f020003;
        public static final int btnaclicked=0x7f020004;
        public static final int btnb=0x7f020005;
        public static final int btnbclicked=0x7f020006;
        public static final int btnc=0x7f020007;
        public static final int btncclicked=0x7f020008;
        public static final int btnshap=0x7f020009;
        public static final int btnshapclicked=0x7f02000a;
        public static final int btnstar=0x7f02000b;
        public static final int btnstarclicked=0x7f02000c;
        public static final int cont=0x7f02000d;
        public static final int exit=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int key=0x7f020010;
        public static final int keyback=0x7f020011;
        public static final int keybackclicked=0x7f020012;
        public static final int keybackdown=0x7f020013;
        public static final int keybackleft=0x7f020014;
        public static final int keybackright=0x7f020015;
        public static final int keybackup=0x7f020016;
        public static final int keycentergreen=0x7f020017;
        public static final int keycenterred=0x7f020018;
        public static final int keycenteryellow=0x7f020019;
        public static final int nav=0x7f02001a;
        public static final int ok=0x7f02001b;
        public static final int shotbtn=0x7f02001c;
        public static final int view=0x7f02001d;
        public static final int zoomin=0x7f02001e;
        public static final int zoomout=0x7f02001f;
    }
    public static final class id {
        public static final int AbsoluteLayout01=0x7f050003;
        public static final int Button01=0x7f050004;
        public static final int LinearLayout01=0x7f050000;
        public static final int LinearLayout011=0x7f05000a;
        public static final int broser=0x7f050002;
        public static final int btn1=0x7f050007;
        public static final int btn2=0x7f050008;
        public static final int btn3=0x7f050009;
        public static final int input_text=0x7f05000b;
        public static final int nowtime=0x7f050001;
        public static final int send_button=0x7f05000c;
        public static final int widget28=0x7f050005;
        public static final int widget29=0x7f050006;
    }
    public static final class layout {
        public static final int board=0x7f030000;
        public static final int calnelia=0x7f030001;
        public static final int main=0x7f030002;
        public static final int twitterboard=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello=0x7f040001;
    }
}
