package com.mibevex.pojo.errorlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class shares its simple name with java.lang.Error. Inside this package, and in any file
 * that imports it, "Error" means this type. Catching or throwing the JVM's Error there needs the
 * full name java.lang.Error.
 */
public class Error {

	/**
	 * All numeric fields here are boxed Integers, so any of them may be null after parsing. A null
	 * one is then dropped from serialized output by default, and unboxing it throws
	 * NullPointerException.
	 */
	@Expose
	@SerializedName("application_data")
	private String applicationData;
	@Expose
	@SerializedName("application_id")
	private Integer applicationId;
	@Expose
	@SerializedName("error_number")
	private Integer errorNumber;
	@Expose
	@SerializedName("machine_name")
	private String machineName;
	@Expose
	@SerializedName("method_name")
	private String methodName;
	@Expose
	@SerializedName("module_name")
	private String moduleName;
	@Expose
	private Integer severity;
	@Expose
	@SerializedName("technical_description")
	private String technicalDescription;
	@Expose
	@SerializedName("user_name")
	private String userName;

	/**
	 * @return the applicationData
	 */
	public String getApplicationData() {
		return applicationData;
	}

	/**
	 * @return the applicationId
	 */
	public Integer getApplicationId() {
		return applicationId;
	}

	/**
	 * @return the errorNumber
	 */
	public Integer getErrorNumber() {
		return errorNumber;
	}

	/**
	 * @return the machineName
	 */
	public String getMachineName() {
		return machineName;
	}

	/**
	 * @return the methodName
	 */
	public String getMethodName() {
		return methodName;
	}

	/**
	 * @return the moduleName
	 */
	public String getModuleName() {
		return moduleName;
	}

	/**
	 * @return the severity
	 */
	public Integer getSeverity() {
		return severity;
	}

	/**
	 * @return the technicalDescription
	 */
	public String getTechnicalDescription() {
		return technicalDescription;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param applicationData the applicationData to set
	 */
	public void setApplicationData(String applicationData) {
		this.applicationData = applicationData;
	}

	/**
	 * @param applicationId the applicationId to set
	 */
	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	/**
	 * @param errorNumber the errorNumber to set
	 */
	public void setErrorNumber(Integer errorNumber) {
		this.errorNumber = errorNumber;
	}

	/**
	 * @param machineName the machineName to set
	 */
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	/**
	 * @param methodName the methodName to set
	 */
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	/**
	 * @param moduleName the moduleName to set
	 */
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	/**
	 * @param severity the severity to set
	 */
	public void setSeverity(Integer severity) {
		this.severity = severity;
	}

	/**
	 * @param technicalDescription the technicalDescription to set
	 */
	public void setTechnicalDescription(String technicalDescription) {
		this.technicalDescription = technicalDescription;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
