// Stand-in for Logan (com.dianping.logan), which no registry serves: the logger's settings (where the
// log files go and the 16-byte AES key and iv their lines are encrypted with).
package com.dianping.logan;

public final class LoganConfig {

    final String cachePath;
    final String path;
    final byte[] encryptKey16;
    final byte[] encryptIv16;

    private LoganConfig(Builder b) {
        cachePath = b.cachePath;
        path = b.path;
        encryptKey16 = b.encryptKey16;
        encryptIv16 = b.encryptIv16;
    }

    public static final class Builder {
        private String cachePath;
        private String path;
        private byte[] encryptKey16;
        private byte[] encryptIv16;

        /** The real library keeps an mmap cache here; this stand-in writes straight to the files. */
        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] key) {
            this.encryptKey16 = key;
            return this;
        }

        public Builder setEncryptIV16(byte[] iv) {
            this.encryptIv16 = iv;
            return this;
        }

        public LoganConfig build() {
            return new LoganConfig(this);
        }
    }
}
