package android.support.a;

public final class R {
    public static final class attr {
        public static final int alpha=2130837546;
        public static final int font=2130837629;
        public static final int fontProviderAuthority=2130837631;
        public static final int fontProviderCerts=2130837632;
        public static final int fontProviderFetchStrategy=2130837633;
        public static final int fontProviderFetchTimeout=2130837634;
        public static final int fontProviderPackage=2130837635;
        public static final int fontProviderQuery=2130837636;
        public static final int fontStyle=2130837637;
        public static final int fontVariationSettings=2130837638;
        public static final int fontWeight=2130837639;
        public static final int ttcIndex=2130837823;
    }
    public static final class id {
        public static final int action_container=2131230734;
        public static final int action_divider=2131230736;
        public static final int action_image=2131230737;
        public static final int action_text=2131230743;
        public static final int actions=2131230744;
        public static final int async=2131230751;
        public static final int blocking=2131230761;
        public static final int chronometer=2131230774;
        public static final int forever=2131230795;
        public static final int icon=2131230801;
        public static final int icon_group=2131230802;
        public static final int info=2131230805;
        public static final int italic=2131230807;
        public static final int line1=2131230810;
        public static final int line3=2131230811;
        public static final int normal=2131230825;
        public static final int notification_background=2131230826;
        public static final int notification_main_column=2131230827;
        public static final int notification_main_column_container=2131230828;
        public static final int right_icon=2131230837;
        public static final int right_side=2131230838;
        public static final int tag_transition_group=2131230873;
        public static final int tag_unhandled_key_event_manager=2131230874;
        public static final int tag_unhandled_key_listeners=2131230875;
        public static final int text=2131230876;
        public static final int text2=2131230877;
        public static final int time=2131230880;
        public static final int title=2131230881;
    }
    public static final class styleable {
        public static final int ColorStateListItem_alpha=2;
        public static final int ColorStateListItem_android_alpha=1;
        public static final int ColorStateListItem_android_color=0;
        public static final int ColorStateListItem[]={16843173,16843551,2130837546};
        public static final int FontFamilyFont_android_font=0;
        public static final int FontFamilyFont_android_fontStyle=2;
        public static final int FontFamilyFont_android_fontVariationSettings=4;
        public static final int FontFamilyFont_android_fontWeight=1;
        public static final int FontFamilyFont_android_ttcIndex=3;
        public static final int FontFamilyFont_font=5;
        public static final int FontFamilyFont_fontStyle=6;
        public static final int FontFamilyFont_fontVariationSettings=7;
        public static final int FontFamilyFont_fontWeight=8;
        public static final int FontFamilyFont_ttcIndex=9;
        public static final int FontFamilyFont[]={16844082,16844083,16844095,16844143,16844144,2130837629,2130837637,2130837638,2130837639,2130837823};
        public static final int FontFamily_fontProviderAuthority=0;
        public static final int FontFamily_fontProviderCerts=1;
        public static final int FontFamily_fontProviderFetchStrategy=2;
        public static final int FontFamily_fontProviderFetchTimeout=3;
        public static final int FontFamily_fontProviderPackage=4;
        public static final int FontFamily_fontProviderQuery=5;
        public static final int FontFamily[]={2130837631,2130837632,2130837633,2130837634,2130837635,2130837636};
        public static final int GradientColorItem_android_color=0;
        public static final int GradientColorItem_android_offset=1;
        public static final int GradientColorItem[]={16843173,16844052};
        public static final int GradientColor_android_centerColor=7;
        public static final int GradientColor_android_centerX=3;
        public static final int GradientColor_android_centerY=4;
        public static final int GradientColor_android_endColor=1;
        public static final int GradientColor_android_endX=10;
        public static final int GradientColor_android_endY=11;
        public static final int GradientColor_android_gradientRadius=5;
        public static final int GradientColor_android_startColor=0;
        public static final int GradientColor_android_startX=8;
        public static final int GradientColor_android_startY=9;
        public static final int GradientColor_android_tileMode=6;
        public static final int GradientColor_android_type=2;
        public static final int GradientColor[]={16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
    }
}
