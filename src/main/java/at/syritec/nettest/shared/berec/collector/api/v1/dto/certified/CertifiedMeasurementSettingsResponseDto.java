/*
 * Describes the settings a client needs to build the certified-measurement form: which fields to
 * show, which of them are mandatory, the internet access types to offer, and the selectable
 * providers. Each list is filled through its setter and exposed under a snake_case key for both
 * Jackson and Gson. None of the lists is initialized, so a list that was never set is serialized
 * and returned as null, not as an empty list.
 */
package at.syritec.nettest.shared.berec.collector.api.v1.dto.certified;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class CertifiedMeasurementSettingsResponseDto {
	
	/**
	 * Each entry names a form field. The shown code does not enforce that mandatoryFields is a
	 * subset of enabledFields.
	 */
	@JsonProperty("enabled_fields")
	@JsonPropertyDescription("Enabled form fields")
	@SerializedName("enabled_fields")
	@Expose
	@Schema(description = "Enabled form fields")
	private List<String> enabledFields;
	
	@JsonProperty("internet_access_types")
	@JsonPropertyDescription("Possible Internet access type values")
	@SerializedName("internet_access_types")
	@Expose
	@Schema(description = "Possible Internet access type values")
	private List<String> internetAccessTypes;
	
	@JsonProperty("mandatory_fields")
	@JsonPropertyDescription("Mandatory form fields")
	@SerializedName("mandatory_fields")
	@Expose
	@Schema(description = "Mandatory form fields")
	private List<String> mandatoryFields;
	
	@JsonProperty("providers")
	@JsonPropertyDescription("List of providers")
	@SerializedName("providers")
	@Expose
	@Schema(description = "List of providers")
	private List<CertifiedMeasurementProviderDto> providers;

	public List<String> getEnabledFields() {
		return enabledFields;
	}

	public void setEnabledFields(List<String> enabledFields) {
		this.enabledFields = enabledFields;
	}

	public List<String> getMandatoryFields() {
		return mandatoryFields;
	}

	public void setMandatoryFields(List<String> mandatoryFields) {
		this.mandatoryFields = mandatoryFields;
	}
	
	public List<CertifiedMeasurementProviderDto> getProviders() {
		return providers;
	}
	
	public void setProviders(List<CertifiedMeasurementProviderDto> providers) {
		this.providers = providers;
	}
	
	public List<String> getInternetAccessTypes() {
		return internetAccessTypes;
	}
	
	public void setInternetAccessTypes(List<String> internetAccessTypes) {
		this.internetAccessTypes = internetAccessTypes;
	}
	
	/**
	 * Static nested class holding one provider entry. It can be created through the full
	 * constructor or filled through its setters after using the no-argument constructor.
	 */
	public static class CertifiedMeasurementProviderDto {

		@JsonProperty("provider_id")
		@SerializedName("provider_id")
		@Expose
		private String providerId;
		
		@JsonProperty("short_name")
		@SerializedName("short_name")
		@Expose
		private String shortName;
		
		@JsonProperty("name")
		@SerializedName("name")
		@Expose
		private String name;
		
		/**
		 * The JSON key is is_current_provider, while the accessor is isCurrentProvider. It is a
		 * primitive boolean, so an omitted key deserializes as false.
		 */
		@JsonProperty("is_current_provider")
		@SerializedName("is_current_provider")
		@Expose
		private boolean currentProvider;

		/**
		 * Declaring the four-argument constructor removes Java's implicit default constructor.
		 * This explicit no-argument one keeps instances creatable by deserializers that need one.
		 */
		public CertifiedMeasurementProviderDto() { }

		public CertifiedMeasurementProviderDto(String providerId, String shortName, String name, boolean currentProvider) {
			super();
			this.providerId = providerId;
			this.shortName = shortName;
			this.name = name;
			this.currentProvider = currentProvider;
		}

		public String getProviderId() {
			return providerId;
		}

		public void setProviderId(String providerId) {
			this.providerId = providerId;
		}
		
		public String getShortName() {
			return shortName;
		}

		public void setShortName(String shortName) {
			this.shortName = shortName;
		}
		
		public String getName() {
			return name;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public boolean isCurrentProvider() {
			return currentProvider;
		}

		public void setCurrentProvider(boolean currentProvider) {
			this.currentProvider = currentProvider;
		}
	}	
	
}
