// Stand-in for ShareSDK (outside service, not served): a share target.
package cn.sharesdk.framework;

public abstract class Platform {
    public abstract String getName();
}
