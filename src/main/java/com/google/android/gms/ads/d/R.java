package com.google.android.gms.ads.d;

public final class R {
    public static final class string {
        public static final int s1=2131558442;
        public static final int s2=2131558443;
        public static final int s3=2131558444;
        public static final int s4=2131558445;
        public static final int s5=2131558446;
        public static final int s6=2131558447;
        public static final int s7=2131558448;
    }
}
