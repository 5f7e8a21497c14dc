// Stand-in for the ad SDK's load types, which can't be had here: only what the code calls.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
