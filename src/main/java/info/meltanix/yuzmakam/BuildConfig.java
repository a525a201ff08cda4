package info.meltanix.yuzmakam;

public final class BuildConfig {
  public static final boolean DEBUG=true;
}
