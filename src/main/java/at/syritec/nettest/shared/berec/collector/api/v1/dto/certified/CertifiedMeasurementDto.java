/*
 * Carries one certified measurement between server and client as JSON, covering the contact and
 * contract details, the counters and time limits for its measurements, its status, and the brief
 * results gathered so far. Every field has the same snake_case key under Jackson's @JsonProperty
 * and Gson's @SerializedName, so both libraries read and write the same JSON document. @Expose
 * keeps each field when Gson is configured to serialize only exposed fields. The nested
 * period-info class adds the time windows and counters of the active, previous and next
 * measurement periods, and the outer object refers to it by reference.
 */
package at.syritec.nettest.shared.berec.collector.api.v1.dto.certified;

import at.syritec.nettest.shared.berec.collector.api.v1.dto.measurement.brief.BriefMeasurementResponse;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

/**
 * Each field has a getter and setter that store or return the value unchanged, except
 * setMeasurementsEligible. Renaming a JSON key therefore means changing both the Jackson and the
 * Gson annotation on that field, or the two libraries produce different documents.
 */
public class CertifiedMeasurementDto {
		
	@JsonProperty("address")
	@SerializedName("address")
	@Expose
	private String address;
	
	@JsonProperty("city")
	@SerializedName("city")
	@Expose
	private String city;

	@JsonProperty("comment")
	@SerializedName("comment")
	@Expose
	private String comment;
	
	/**
	 * A primitive boolean cannot be null, so a document that omits this key leaves it false. The
	 * same holds for hasMeasurementPeriods and sendComplaintFeatureEnabled.
	 */
	@JsonProperty("completable")
	@JsonPropertyDescription("True if the certified measurement can be completed")
	@SerializedName("completable")
	@Expose
	private boolean completable;
	
	@JsonProperty("contact_telephone_number")
	@SerializedName("contact_telephone_number")
	@Expose
	private String contactTelephoneNumber;
	
	/**
	 * Boxed Double so that a missing contract rate stays null and is not confused with a rate of
	 * 0. contractUlMbps follows the same rule.
	 */
	@JsonProperty("contract_dl_mbps")
	@SerializedName("contract_dl_mbps")
	@Expose
	private Double contractDlMbps;
	
	@JsonProperty("contract_ul_mbps")
	@SerializedName("contract_ul_mbps")
	@Expose
	private Double contractUlMbps;
	
	/**
	 * Boxed Integer, so null means the count was not supplied. The primitive counters
	 * measurementsDone and measurementsEligible fall back to 0 instead.
	 */
	@JsonProperty("eligible_measurements_required")
	@JsonPropertyDescription("Number of eligible measurements required to complete this certified measurement")
	@SerializedName("eligible_measurements_required")
	@Expose
	private Integer eligibleMeasurementsRequired;
	
	@JsonProperty("email")
	@SerializedName("email")
	@Expose
	private String email;
	
	/**
	 * Joda LocalDateTime values carry no zone or offset, so every timestamp in this class is a
	 * plain wall-clock value. How it appears in JSON depends on how the serializing library is
	 * configured.
	 */
	@JsonProperty("email_sent_time")
	@JsonPropertyDescription("Date and time when the email was sent")
	@SerializedName("email_sent_time")
	@Expose
	private LocalDateTime emailSentTime;	
	
	@JsonProperty("end_time")
	@JsonPropertyDescription("End timestamp")
	@SerializedName("end_time")
	@Expose
	private LocalDateTime endTime;

	@JsonProperty("first_measurement_allowed_time")
	@JsonPropertyDescription("Time when first measurement is allowed")
	@SerializedName("first_measurement_allowed_time")
	@Expose
	private LocalDateTime firstMeasurementAllowedTime;
	
	@JsonProperty("has_measurement_periods")
	@SerializedName("has_measurement_periods")
	@Expose
	private boolean hasMeasurementPeriods;
	
	@JsonProperty("incomplete_measurement_period_text")
	@SerializedName("incomplete_measurement_period_text")
	@Expose
	private String incompleteMeasurementPeriodText;
	
	@JsonProperty("internet_access_type")
	@SerializedName("internet_access_type")
	@Expose
	private String internetAccessType;
	
	/**
	 * Stays null until it is set, so readers must check for null before reading any period times
	 * or counters.
	 */
	@JsonProperty("measurement_period_info")
	@SerializedName("measurement_period_info")
	@Expose
	private CertifiedMeasurementPeriodInfoDto measurementPeriodInfo;
	
	/**
	 * May be null, unlike measurementsDone. For example, a DTO that was never given a limit
	 * returns null from getMeasurementsAllowed, while getMeasurementsDone returns 0.
	 */
	@JsonProperty("measurements_allowed")
	@JsonPropertyDescription("Number of measurements allowed for this certified measurement")
	@SerializedName("measurements_allowed")
	@Expose
	private Integer measurementsAllowed;
	
	/**
	 * Primitive int, so it starts at 0 and a JSON document without this key keeps it at 0.
	 */
	@JsonProperty("measurements_done")
	@JsonPropertyDescription("Number of measurements done in this certified measurement")
	@SerializedName("measurements_done")
	@Expose
	private int measurementsDone;
	
	/**
	 * Stored as int even though its setter accepts an Integer. getMeasurementsEligible therefore
	 * never returns null.
	 */
	@JsonProperty("measurements_eligible")
	@JsonPropertyDescription("Number of measurements which are eligible in this certified measurement")
	@SerializedName("measurements_eligible")
	@Expose
	private int measurementsEligible;
	
	
	@JsonProperty("name")
	@JsonPropertyDescription("Name and surname or the company name")
	@SerializedName("name")
	@Expose
	@Schema(description = "Name and surname or the company name")
	private String name;
	
	@JsonProperty("provider_id")
	@SerializedName("provider_id")
	@Expose
	private String providerId;
	
	@JsonProperty("provider_name")
	@SerializedName("provider_name")
	@Expose
	private String providerName;
	
	@JsonProperty("send_complaint_feature_enabled")
	@SerializedName("send_complaint_feature_enabled")
	@Expose
	private boolean sendComplaintFeatureEnabled;
	
	@JsonProperty("start_time")
	@JsonPropertyDescription("Creation timestamp")
	@SerializedName("start_time")
	@Expose
	private LocalDateTime startTime;
	
	@JsonProperty("status")
	@JsonPropertyDescription("Status")
	@SerializedName("status")
	@Expose
	private String status;
	
	@JsonProperty("uuid")
	@JsonPropertyDescription("The certified measurement UUID")
	@SerializedName("uuid")
	@Expose
	@Schema(description = "The certified measurement UUID")
	private String uuid;
	
	/**
	 * The initializer gives every newly constructed DTO an empty list, so callers can add results
	 * without creating one first. setResults stores whatever reference it receives, including
	 * null, and that replaces this default.
	 */
	@JsonProperty("results")
	@SerializedName("results")
	@Expose	
	private List<BriefMeasurementResponse> results = new ArrayList<>();
	
	public String getUuid() {
		return uuid;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public LocalDateTime getStartTime() {
		return startTime;
	}

	public void setStartTime(LocalDateTime startTime) {
		this.startTime = startTime;
	}
	
	public LocalDateTime getFirstMeasurementAllowedTime() {
		return firstMeasurementAllowedTime;
	}
	
	public void setFirstMeasurementAllowedTime(LocalDateTime firstMeasurementAllowedTime) {
		this.firstMeasurementAllowedTime = firstMeasurementAllowedTime;
	}

	public LocalDateTime getEndTime() {
		return endTime;
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setEndTime(LocalDateTime endTime) {
		this.endTime = endTime;
	}
	
	public LocalDateTime getEmailSentTime() {
		return emailSentTime;
	}

	public void setEmailSentTime(LocalDateTime emailSentTime) {
		this.emailSentTime = emailSentTime;
	}

	public boolean isCompletable() {
		return completable;
	}
	
	public void setCompletable(boolean completable) {
		this.completable = completable;
	}
	
	public int getMeasurementsDone() {
		return measurementsDone;
	}
	
	public void setMeasurementsDone(int measurementsDone) {
		this.measurementsDone = measurementsDone;
	}
	
	/**
	 * Reads the int field filled by the null-to-zero setter. If setMeasurementsEligible(null) was
	 * called, the result is 0 and not null.
	 */
	public int getMeasurementsEligible() {
		return measurementsEligible;
	}

	/**
	 * The argument is unboxed into an int field. A null value is stored as 0.
	 */
	public void setMeasurementsEligible(Integer measurementsEligible) {
		this.measurementsEligible = measurementsEligible == null ? 0 : measurementsEligible;
	}
	
	/**
	 * Returns null when no limit was set. Unboxing the result into an int without a check throws a
	 * NullPointerException in that case.
	 */
	public Integer getMeasurementsAllowed() {
		return measurementsAllowed;
	}

	public void setMeasurementsAllowed(Integer measurementsAllowed) {
		this.measurementsAllowed = measurementsAllowed;
	}

	/**
	 * Returns null when no requirement was set, so compare it against measurementsEligible only
	 * after a null check.
	 */
	public Integer getEligibleMeasurementsRequired() {
		return eligibleMeasurementsRequired;
	}
	
	public void setEligibleMeasurementsRequired(Integer eligibleMeasurementsRequired) {
		this.eligibleMeasurementsRequired = eligibleMeasurementsRequired;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getContactTelephoneNumber() {
		return contactTelephoneNumber;
	}

	public void setContactTelephoneNumber(String contactTelephoneNumber) {
		this.contactTelephoneNumber = contactTelephoneNumber;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	
	public String getProviderId() {
		return providerId;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}
	
	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getInternetAccessType() {
		return internetAccessType;
	}

	public void setInternetAccessType(String internetAccessType) {
		this.internetAccessType = internetAccessType;
	}
	
	public Double getContractDlMbps() {
		return contractDlMbps;
	}

	public void setContractDlMbps(Double contractDlMbps) {
		this.contractDlMbps = contractDlMbps;
	}

	public Double getContractUlMbps() {
		return contractUlMbps;
	}

	public void setContractUlMbps(Double contractUlMbps) {
		this.contractUlMbps = contractUlMbps;
	}
	
	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean isSendComplaintFeatureEnabled() {
		return sendComplaintFeatureEnabled;
	}
	
	public void setSendComplaintFeatureEnabled(boolean sendComplaintFeatureEnabled) {
		this.sendComplaintFeatureEnabled = sendComplaintFeatureEnabled;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
	 * this DTO and in its serialized output.
	 */
	public List<BriefMeasurementResponse> getResults() {
		return results;
	}

	/**
	 * Keeps the caller's list by reference. Later changes to that list are visible through
	 * getResults.
	 */
	public void setResults(List<BriefMeasurementResponse> results) {
		this.results = results;
	}
	
	public boolean isHasMeasurementPeriods() {
		return hasMeasurementPeriods;
	}

	public void setHasMeasurementPeriods(boolean hasMeasurementPeriods) {
		this.hasMeasurementPeriods = hasMeasurementPeriods;
	}
	
	/**
	 * May return null. See the field for when.
	 */
	public CertifiedMeasurementPeriodInfoDto getMeasurementPeriodInfo() {
		return measurementPeriodInfo;
	}
	
	public void setMeasurementPeriodInfo(CertifiedMeasurementPeriodInfoDto measurementPeriodInfo) {
		this.measurementPeriodInfo = measurementPeriodInfo;
	}

	public String getIncompleteMeasurementPeriodText() {
		return incompleteMeasurementPeriodText;
	}

	public void setIncompleteMeasurementPeriodText(String incompleteMeasurementPeriodText) {
		this.incompleteMeasurementPeriodText = incompleteMeasurementPeriodText;
	}

	/**
	 * Static nested class, so it can be created on its own without an enclosing
	 * CertifiedMeasurementDto. It has only the implicit no-argument constructor, which
	 * deserializers can use. Every field is a boxed Integer or a LocalDateTime, so any of them can
	 * be null, for example the previous-period times when no earlier period is recorded.
	 */
	public static class CertifiedMeasurementPeriodInfoDto {
		/**
		 * Counters for the active period. The current counts are kept beside the maximum and
		 * required limits so a client can compare them, for example 3 current eligible
		 * measurements against 5 required.
		 */
		@JsonProperty("active_period_current_num_eligible")
		@SerializedName("active_period_current_num_eligible")
		@Expose
		private Integer activePeriodCurrentNumEligible;
		
		@JsonProperty("active_period_current_num_measurements")
		@SerializedName("active_period_current_num_measurements")
		@Expose
		private Integer activePeriodCurrentNumMeasurements;
		
		@JsonProperty("active_period_end_time")
		@SerializedName("active_period_end_time")
		@Expose
		private LocalDateTime activePeriodEndTime;
		
		@JsonProperty("active_period_max_num_eligible")
		@SerializedName("active_period_max_num_eligible")
		@Expose
		private Integer activePeriodMaxNumEligible;
		
		@JsonProperty("active_period_max_num_measurements")
		@SerializedName("active_period_max_num_measurements")
		@Expose
		private Integer activePeriodMaxNumMeasurements;
		
		@JsonProperty("active_period_required_num_eligible")
		@SerializedName("active_period_required_num_eligible")
		@Expose
		private Integer activePeriodRequiredNumEligible;		
		
		@JsonProperty("active_period_start_time")
		@SerializedName("active_period_start_time")
		@Expose
		private LocalDateTime activePeriodStartTime;
		
		/**
		 * Times for the next and previous periods are stored independently of the active period.
		 * Nothing here checks that they are ordered or that they do not overlap.
		 */
		@JsonProperty("next_period_end_time")
		@SerializedName("next_period_end_time")
		@Expose
		private LocalDateTime nextPeriodEndTime;
		
		@JsonProperty("next_period_start_time")
		@SerializedName("next_period_start_time")
		@Expose
		private LocalDateTime nextPeriodStartTime;
		
		@JsonProperty("prev_period_end_time")
		@SerializedName("prev_period_end_time")
		@Expose
		private LocalDateTime prevPeriodEndTime;
		
		@JsonProperty("prev_period_start_time")
		@SerializedName("prev_period_start_time")
		@Expose
		private LocalDateTime prevPeriodStartTime;
		
		public LocalDateTime getActivePeriodStartTime() {
			return activePeriodStartTime;
		}
		
		public void setActivePeriodStartTime(LocalDateTime activePeriodStartTime) {
			this.activePeriodStartTime = activePeriodStartTime;
		}
		
		public LocalDateTime getActivePeriodEndTime() {
			return activePeriodEndTime;
		}
		
		public void setActivePeriodEndTime(LocalDateTime activePeriodEndTime) {
			this.activePeriodEndTime = activePeriodEndTime;
		}
		
		public LocalDateTime getNextPeriodStartTime() {
			return nextPeriodStartTime;
		}
		
		public void setNextPeriodStartTime(LocalDateTime nextPeriodStartTime) {
			this.nextPeriodStartTime = nextPeriodStartTime;
		}
		
		public LocalDateTime getNextPeriodEndTime() {
			return nextPeriodEndTime;
		}
		
		public void setNextPeriodEndTime(LocalDateTime nextPeriodEndTime) {
			this.nextPeriodEndTime = nextPeriodEndTime;
		}
		
		public LocalDateTime getPrevPeriodStartTime() {
			return prevPeriodStartTime;
		}
		
		public void setPrevPeriodStartTime(LocalDateTime prevPeriodStartTime) {
			this.prevPeriodStartTime = prevPeriodStartTime;
		}
		
		public LocalDateTime getPrevPeriodEndTime() {
			return prevPeriodEndTime;
		}
		
		public void setPrevPeriodEndTime(LocalDateTime prevPeriodEndTime) {
			this.prevPeriodEndTime = prevPeriodEndTime;
		}
		
		public Integer getActivePeriodMaxNumMeasurements() {
			return activePeriodMaxNumMeasurements;
		}
		
		public void setActivePeriodMaxNumMeasurements(Integer activePeriodMaxNumMeasurements) {
			this.activePeriodMaxNumMeasurements = activePeriodMaxNumMeasurements;
		}
		
		public Integer getActivePeriodMaxNumEligible() {
			return activePeriodMaxNumEligible;
		}
		
		public void setActivePeriodMaxNumEligible(Integer activePeriodMaxNumEligible) {
			this.activePeriodMaxNumEligible = activePeriodMaxNumEligible;
		}
		
		public Integer getActivePeriodRequiredNumEligible() {
			return activePeriodRequiredNumEligible;
		}
		
		public void setActivePeriodRequiredNumEligible(Integer activePeriodRequiredNumEligible) {
			this.activePeriodRequiredNumEligible = activePeriodRequiredNumEligible;
		}
		
		public Integer getActivePeriodCurrentNumEligible() {
			return activePeriodCurrentNumEligible;
		}

		public void setActivePeriodCurrentNumEligible(Integer activePeriodCurrentNumEligible) {
			this.activePeriodCurrentNumEligible = activePeriodCurrentNumEligible;
		}
		
		public Integer getActivePeriodCurrentNumMeasurements() {
			return activePeriodCurrentNumMeasurements;
		}
		
		public void setActivePeriodCurrentNumMeasurements(Integer activePeriodCurrentNumMeasurements) {
			this.activePeriodCurrentNumMeasurements = activePeriodCurrentNumMeasurements;
		}
		
	}	
	
}
