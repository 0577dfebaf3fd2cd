package cn.net.garrotix.study;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Its prefix must match APPLICATION_ID in BuildConfig.
     */
    public static final String JPUSH_MESSAGE = "cn.net.garrotix.study.permission.JPUSH_MESSAGE";
  }
}
