package at.syritec.at.android.poc.jni.ambt;

import java.util.List;

import lombok.Getter;

@Getter
public class AmbtRttTcpResult extends AmbtRttBaseResult {
    private List<AmbtRttInfo> rtts;
    /** Key into AmbtMeasurementResult.connectionStreamInfo; negative when unknown. */
    private Integer connectionId;
}
