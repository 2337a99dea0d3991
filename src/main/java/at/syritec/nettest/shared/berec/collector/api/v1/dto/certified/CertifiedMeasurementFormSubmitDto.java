/*
 * Represents the form a client submits to request a certified measurement, extending BasicRequest
 * and adding contact, location, provider and contract fields. Bean Validation annotations encode
 * the input rules, and they are applied only when a validator checks an instance. Under Bean
 * Validation, @Size and @Pattern accept null, so @NotNull is what makes a field mandatory. Fields
 * without @NotNull, namely agentUuid, comment and contactTelephoneNumber, may be omitted.
 */
package at.syritec.nettest.shared.berec.collector.api.v1.dto.certified;

import at.syritec.nettest.shared.berec.collector.api.v1.dto.BasicRequest;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.constraints.Max;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public class CertifiedMeasurementFormSubmitDto extends BasicRequest {

	@JsonProperty("address")
	@SerializedName("address")
	@Expose
	@NotNull
	@Size(min = 3, max = 200)
	private String address;
	
	@JsonProperty("agent_uuid")
	@JsonPropertyDescription("The measurement agent's UUID")
	@SerializedName("agent_uuid")
	@Expose
	@Schema(description = "The measurement agent's UUID")
	private String agentUuid;
	
	@JsonProperty("city")
	@SerializedName("city")
	@Expose
	@NotNull
	@Size(min = 3, max = 100)
	@Pattern(regexp = "[^0-9]+$", message = "{certified_measurement.form.validation.city.regexp}")
	private String city;

	@JsonProperty("comment")
	@SerializedName("comment")
	@Expose
	private String comment;
	
	@JsonProperty("contact_telephone_number")
	@SerializedName("contact_telephone_number")
	@Expose
	private String contactTelephoneNumber;
	
	@JsonProperty("contract_dl_mbps")
	@SerializedName("contract_dl_mbps")
	@Expose
	@NotNull
	@Max(12000)
	private Double contractDlMbps;
	
	@JsonProperty("contract_ul_mbps")
	@SerializedName("contract_ul_mbps")
	@Expose
	@NotNull
	@Max(12000)
	private Double contractUlMbps;
		
	@JsonProperty("email")
	@SerializedName("email")
	@Expose
	@NotNull
	@Pattern(regexp = ".+@.+")
	@Size(min = 3)
	private String email;
	
	@JsonProperty("internet_access_type")
	@SerializedName("internet_access_type")
	@Expose
	@NotNull
	@Size(min = 3)
	private String internetAccessType;
	
	@JsonProperty("name")
	@JsonPropertyDescription("Name and surname or the company name")
	@SerializedName("name")
	@Expose
	@Schema(description = "Name and surname or the company name")
	@NotNull
	@Size(min = 3, max = 100)
	private String name;
	
	@JsonProperty("provider_id")
	@SerializedName("provider_id")
	@Expose
	@NotNull
	private String providerId;

	public String getAgentUuid() {
		return agentUuid;
	}

	public void setAgentUuid(String agentUuid) {
		this.agentUuid = agentUuid;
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

	@Override
	public String toString() {
		return "CertifiedMeasurementFormSubmitDto{agentUuid='" + agentUuid + "', name='" + name + "', email='" + email
				+ "', contactTelephoneNumber='" + contactTelephoneNumber + "', address='" + address + "', city='" + city
				+ "', providerId='" + providerId + "', internetAccessType='" + internetAccessType + "', contractDlMbps="
				+ contractDlMbps + ", contractUlMbps=" + contractUlMbps + ", comment='" + comment + "'}";
	}
	
}
