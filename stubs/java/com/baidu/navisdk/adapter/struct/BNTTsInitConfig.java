// Stand-in for Baidu Navigation SDK (outside service, not served): voice guidance init settings.
package com.baidu.navisdk.adapter.struct;

import android.content.Context;

/**
 * Every builder setting is dropped; unlike the SDK's config, build gives a config that carries
 * nothing.
 */
public class BNTTsInitConfig {
    private BNTTsInitConfig() {
    }

    public static class Builder {
        public Builder context(Context context) {
            return this;
        }

        public Builder sdcardRootPath(String path) {
            return this;
        }

        public Builder appFolderName(String name) {
            return this;
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder secretKey(String secretKey) {
            return this;
        }

        public BNTTsInitConfig build() {
            return new BNTTsInitConfig();
        }
    }
}
