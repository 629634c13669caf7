package com.solvotro.gulustar;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int away=0x7f020000;
        public static final int awayblack=0x7f020001;
        public static final int background=0x7f020002;
        public static final int background_up=0x7f020003;
        public static final int baihe=0x7f020004;
        public static final int baihegrow=0x7f020005;
        public static final int black=0x7f020006;
        public static final int blackbig=0x7f020007;
        public static final int ch_about=0x7f020008;
        public static final int ch_combo=0x7f020009;
        public static final int ch_exit=0x7f02000a;
        public static final int ch_gamecenter=0x7f02000b;
        public static final int ch_gameover=0x7f02000c;
        public static final int ch_help=0x7f02000d;
        public static final int ch_logo=0x7f02000e;
        public static final int ch_menuabout=0x7f02000f;
        public static final int ch_menuhelp=0x7f020010;
        public static final int ch_menuoption=0x7f020011;
        public static final int ch_menupaly=0x7f020012;
        public static final int ch_menuscores=0x7f020013;
        public static final int ch_name=0x7f020014;
        public static final int ch_name_ok=0x7f020015;
        public static final int ch_no=0x7f020016;
        public static final int ch_options=0x7f020017;
        public static final int ch_options_menu=0x7f020018;
        public static final int ch_pay=0x7f020019;
        public static final int ch_return=0x7f02001a;
        public static final int ch_score=0x7f02001b;
        public static final int ch_scores=0x7f02001c;
        public static final int ch_sound=0x7f02001d;
        public static final int ch_store=0x7f02001e;
        public static final int ch_time=0x7f02001f;
        public static final int ch_yes=0x7f020020;
        public static final int close=0x7f020021;
        public static final int close_open=0x7f020022;
        public static final int common=0x7f020023;
        public static final int commonbig=0x7f020024;
        public static final int dayan=0x7f020025;
        public static final int en_about=0x7f020026;
        public static final int en_combo=0x7f020027;
        public static final int en_exit=0x7f020028;
        public static final int exit_ch=0x7f020029;
        public static final int falshfly=0x7f02002a;
        public static final int fly=0x7f02002b;
        public static final int flyone=0x7f02002c;
        public static final int flytwo=0x7f02002d;
        public static final int free=0x7f02002e;
        public static final int gululu=0x7f02002f;
        public static final int gululusmall=0x7f020030;
        public static final int guluwang=0x7f020031;
        public static final int guluwang_time=0x7f020032;
        public static final int icon=0x7f020033;
        public static final int jumpbitmap=0x7f020034;
        public static final int many=0x7f020035;
        public static final int manyaway=0x7f020036;
        public static final int manybig=0x7f020037;
        public static final int menubackground=0x7f020038;
        public static final int nianye=0x7f020039;
        public static final int num_add=0x7f02003a;
        public static final int num_combo=0x7f02003b;
        public static final int num_subtract=0x7f02003c;
        public static final int overbackground_en=0x7f02003d;
        public static final int overblack_zh=0x7f02003e;
        public static final int overonbackground_en=0x7f02003f;
        public static final int overonbackground_zh=0x7f020040;
        public static final int overred_zh=0x7f020041;
        public static final int pausebackground=0x7f020042;
        public static final int pauseblack_zh=0x7f020043;
        public static final int pausered_zh=0x7f020044;
        public static final int pay=0x7f020045;
        public static final int qqlogo=0x7f020046;
        public static final int shuzi=0x7f020047;
        public static final int soco=0x7f020048;
        public static final int stop=0x7f020049;
        public static final int store=0x7f02004a;
        public static final int store1=0x7f02004b;
        public static final int tiao=0x7f02004c;
        public static final int tiaoblack=0x7f02004d;
        public static final int watch=0x7f02004e;
        public static final int xiaoyan=0x7f02004f;
        public static final int yuan=0x7f020050;
        public static final int zhongyan=0x7f020051;
    }
    public static final class id {
        public static final int editText=0x7f060001;
        public static final int guluview=0x7f060000;
    }
    public static final class layout {
        public static final int game=0x7f030000;
    }
    public static final class raw {
        public static final int backgroundfour=0x7f040000;
        public static final int backgroundthree=0x7f040001;
        public static final int backgroundtwo=0x7f040002;
        public static final int baihe=0x7f040003;
        public static final int black=0x7f040004;
        public static final int blackground=0x7f040005;
        public static final int close=0x7f040006;
        public static final int common=0x7f040007;
        public static final int gululu=0x7f040008;
        public static final int guluwang=0x7f040009;
        public static final int many=0x7f04000a;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
