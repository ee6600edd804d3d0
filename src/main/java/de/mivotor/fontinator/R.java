package de.mivotor.fontinator;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int font = 0x7f0400b4;
    public static final int html = 0x7f0400c3;
    public static final int letterSpace = 0x7f0400f2;
    public static final int textTransform = 0x7f04019f;
  }

  public static final class id {
    private id() {}

    public static final int lowercase = 0x7f0900cd;
    public static final int none = 0x7f0900e8;
    public static final int uppercase = 0x7f0901d4;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher = 0x7f0800be;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] Typefaceable = { 0x7f0400b4, 0x7f0400c3, 0x7f0400f2, 0x7f04019f };
    public static final int Typefaceable_font = 0;
    public static final int Typefaceable_html = 1;
    public static final int Typefaceable_letterSpace = 2;
    public static final int Typefaceable_textTransform = 3;
  }
}
