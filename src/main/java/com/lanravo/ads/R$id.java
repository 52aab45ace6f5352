package com.lanravo.ads;

public final class R$id {
    public static final int ad_description=0x7f08000b;
    public static final int ad_image=0x7f08000a;
    public static final int ad_list=0x7f080014;
    public static final int ad_name=0x7f080017;
    public static final int ad_root=0x7f080009;
    public static final int ad_text=0x7f080018;
    public static final int ad_title=0x7f080011;
    public static final int bottom_panel=0x7f08000d;
    public static final int close_btn=0x7f080015;
    public static final int game_root=0x7f080010;
    public static final int icon=0x7f080012;
    public static final int info=0x7f080013;
    public static final int next_btn=0x7f08000f;
    public static final int prev_btn=0x7f08000e;
    public static final int separator=0x7f080016;
    public static final int title=0x7f080002;
    public static final int top_panel=0x7f08000c;
}
