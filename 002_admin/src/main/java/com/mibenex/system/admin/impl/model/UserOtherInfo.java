/*
 * Holds a user's extended personal and employment profile as a flat bean: family data, education,
 * contract period, contacts and several record texts, plus one spare int and one spare decimal.
 * Unlike the other model classes it does not extend BaseModel, and every setter stores its
 * argument unchanged, null included. Nearly every value is a String, so dates, counts and codes go
 * in and come out as text with no parsing or validation.
 */
package com.mibenex.system.admin.impl.model;

import java.math.BigDecimal;

public class UserOtherInfo
{

	/**
	 * Each field has its own getter and setter, and no method reads more than one field, so the
	 * fields can be set in any order.
	 */
	private String ethnic;
	public String getEthnic() {
		return ethnic;
	}
	public void setEthnic(String value) {
		ethnic = value;
	}

	private String marriage;
	public String getMarriage() {
		return marriage;
	}
	public void setMarriage(String value) {
		marriage = value;
	}

	private String political;
	public String getPolitical() {
		return political;
	}
	public void setPolitical(String value) {
		political = value;
	}

	private String hometown;
	public String getHometown() {
		return hometown;
	}
	public void setHometown(String value) {
		hometown = value;
	}

	private String hukou;
	public String getHukou() {
		return hukou;
	}
	public void setHukou(String value) {
		hukou = value;
	}

	private String hukouType;
	public String getHukouType() {
		return hukouType;
	}
	public void setHukouType(String value) {
		hukouType = value;
	}

	private String xiueLi;
	public String getXiueLi() {
		return xiueLi;
	}
	public void setXiueLi(String value) {
		xiueLi = value;
	}

	private String zheCheng;
	public String getZheCheng() {
		return zheCheng;
	}
	public void setZheCheng(String value) {
		zheCheng = value;
	}

	private String graduated;
	public String getGraduated() {
		return graduated;
	}
	public void setGraduated(String value) {
		graduated = value;
	}

	private String specialty;
	public String getSpecialty() {
		return specialty;
	}
	public void setSpecialty(String value) {
		specialty = value;
	}

	/**
	 * workingtime and joinUsTime are text, so any format is accepted and comparing two of them
	 * compares strings, not dates: "2020-9-1" sorts after "2020-10-1" under String.compareTo
	 * because '9' is greater than '1'.
	 */
	private String workingtime;
	public String getWorkingtime() {
		return workingtime;
	}
	public void setWorkingtime(String value) {
		workingtime = value;
	}

	private String joinUsTime;
	public String getJoinUsTime() {
		return joinUsTime;
	}
	public void setJoinUsTime(String value) {
		joinUsTime = value;
	}

	private String employmentType;
	public String getEmploymentType() {
		return employmentType;
	}
	public void setEmploymentType(String value) {
		employmentType = value;
	}

	private String position;
	public String getPosition() {
		return position;
	}
	public void setPosition(String value) {
		position = value;
	}

	private String homePhone;
	public String getHomePhone() {
		return homePhone;
	}
	public void setHomePhone(String value) {
		homePhone = value;
	}

	private String homeAddress;
	public String getHomeAddress() {
		return homeAddress;
	}
	public void setHomeAddress(String value) {
		homeAddress = value;
	}

	/**
	 * Start and end are independent strings; no check here ensures that the end falls after the
	 * start or that either one is set.
	 */
	private String contractPeriodStartTime;
	public String getContractPeriodStartTime() {
		return contractPeriodStartTime;
	}
	public void setContractPeriodStartTime(String value) {
		contractPeriodStartTime = value;
	}

	private String contractPeriodEndTime;
	public String getContractPeriodEndTime() {
		return contractPeriodEndTime;
	}
	public void setContractPeriodEndTime(String value) {
		contractPeriodEndTime = value;
	}

	/**
	 * annualLeave is a String, so a value such as "5" must be parsed by the caller before any
	 * arithmetic.
	 */
	private String annualLeave;
	public String getAnnualLeave() {
		return annualLeave;
	}
	public void setAnnualLeave(String value) {
		annualLeave = value;
	}

	private String emergencyContact;
	public String getEmergencyContact() {
		return emergencyContact;
	}
	public void setEmergencyContact(String value) {
		emergencyContact = value;
	}

	private String emergencyContactTel;
	public String getEmergencyContactTel() {
		return emergencyContactTel;
	}
	public void setEmergencyContactTel(String value) {
		emergencyContactTel = value;
	}

	/**
	 * From changesInJob through medicalRecord, each value is a single String; the class imposes no
	 * length limit or structure on its contents.
	 */
	private String changesInJob;
	public String getChangesInJob() {
		return changesInJob;
	}
	public void setChangesInJob(String value) {
		changesInJob = value;
	}

	private String educationalBackground;
	public String getEducationalBackground() {
		return educationalBackground;
	}
	public void setEducationalBackground(String value) {
		educationalBackground = value;
	}

	private String workExperience;
	public String getWorkExperience() {
		return workExperience;
	}
	public void setWorkExperience(String value) {
		workExperience = value;
	}

	private String socialRelation;
	public String getSocialRelation() {
		return socialRelation;
	}
	public void setSocialRelation(String value) {
		socialRelation = value;
	}

	private String incentiveRecords;
	public String getIncentiveRecords() {
		return incentiveRecords;
	}
	public void setIncentiveRecords(String value) {
		incentiveRecords = value;
	}

	private String jobSituation;
	public String getJobSituation() {
		return jobSituation;
	}
	public void setJobSituation(String value) {
		jobSituation = value;
	}

	private String trainingRecord;
	public String getTrainingRecord() {
		return trainingRecord;
	}
	public void setTrainingRecord(String value) {
		trainingRecord = value;
	}

	private String guaranteeRecord;
	public String getGuaranteeRecord() {
		return guaranteeRecord;
	}
	public void setGuaranteeRecord(String value) {
		guaranteeRecord = value;
	}

	private String laborContract;
	public String getLaborContract() {
		return laborContract;
	}
	public void setLaborContract(String value) {
		laborContract = value;
	}

	private String paymentSocialSecurity;
	public String getPaymentSocialSecurity() {
		return paymentSocialSecurity;
	}
	public void setPaymentSocialSecurity(String value) {
		paymentSocialSecurity = value;
	}

	private String medicalRecord;
	public String getMedicalRecord() {
		return medicalRecord;
	}
	public void setMedicalRecord(String value) {
		medicalRecord = value;
	}

	/**
	 * attachmentID is stored as given; this class does not check that it refers to anything.
	 */
	private String attachmentID;
	public String getAttachmentID() {
		return attachmentID;
	}
	public void setAttachmentID(String value) {
		attachmentID = value;
	}

	/**
	 * A primitive int, so it reads 0 until set and can never be null.
	 */
	private int extInt;
	public int getExtInt() {
		return extInt;
	}
	public void setExtInt(int value) {
		extInt = value;
	}

	/**
	 * Starts as BigDecimal zero with scale 0, so the getter stays non-null until null is set.
	 * Compare it with compareTo: new BigDecimal("0.00").equals(new BigDecimal(0)) is false because
	 * the scales differ, while compareTo returns 0.
	 */
	private BigDecimal extDecimal = new BigDecimal(0);
		
	public BigDecimal getExtDecimal() {
		return extDecimal;
	}
	public void setExtDecimal(BigDecimal value) {
		extDecimal = value;
	}
}
