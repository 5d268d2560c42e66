package app.widget;

/**
 * An ad platform (SDK), as the splash loaders and the SDK starters name it.
 */
public class AdPlatform extends AdAdapter {
    public static final AdPlatform GDT = new AdPlatform(20, "gdt");
    public static final AdPlatform ADN_GDT = GDT;
    public static final AdPlatform BYTEDANCE = new AdPlatform(21, "bytedance");
    public static final AdPlatform KUAISHOU = new AdPlatform(22, "kuaishou");
    public static final AdPlatform CSJ_SPLASH = new AdPlatform(23, "csj_splash");
    public static final AdPlatform SPLASH = new AdPlatform(24, "gdt_splash");
    public static final AdPlatform EXPRESS = new AdPlatform(25, "gdt_express_splash");

    public AdPlatform(int id, String name) {
        super(id, name);
    }
}
