// Stands in for UpdateInfo of the io.cyq.update library, which no registry serves: the newest
// version the server names, where its package is, and what it brings.
package io.cyq.update.networks;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    private final String version;
    private final String url;
    private final String msg;

    public UpdateInfo(String version, String url, String msg) {
        this.version = version;
        this.url = url;
        this.msg = msg;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getMsg() {
        return msg;
    }
}
