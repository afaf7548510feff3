// Stand-in for the ad-tracking SDK's marker interface.
package jp.co.dimage.android;

public interface e {
}
