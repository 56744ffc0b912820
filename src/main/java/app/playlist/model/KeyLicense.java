/*
 * Gson model of a key license shaped like a JSON Web Key set: a list of keys and a type that stays
 * "temporary" unless the JSON sets it.
 */
package app.playlist.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class KeyLicense {
    @SerializedName("keys")
    private List<Key> keys = new ArrayList();

    @SerializedName("type")
    private String type = "temporary";

    /**
     * One key entry: "k" holds the key, "kid" its id, and "kty" stays "oct" unless the JSON sets
     * it.
     */
    public static final class Key {
        @SerializedName("k")
        private String key;

        /**
         * No setter exists, so code-built keys always keep "oct".
         */
        @SerializedName("kty")
        private String keyType = "oct";

        @SerializedName("kid")
        private String kid;

        public final String getKid() {
            return this.kid;
        }

        public final void setKey(String str) {
            this.key = str;
        }

        public final void setKid(String str) {
            this.kid = str;
        }
    }

    public final List<Key> getKeys() {
        return keys;
    }
}
