package at.syritec.at.android.poc.jni.ambt;

import lombok.Getter;

/**
 * One measurement connection as the client and the server each see it.
 */
@Getter
public class AmbtConnectionStreamInfo {
    private AmbtConnectionStreamInfoParameter client;
    private AmbtConnectionStreamInfoParameter server;

    @Getter
    public static class AmbtConnectionStreamInfoParameter {
        private String localIp;
        private Integer localPort;
        private String remoteIp;
        private Integer remotePort;
    }
}
