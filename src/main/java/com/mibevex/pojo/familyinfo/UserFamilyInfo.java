package com.mibevex.pojo.familyinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level Gson model combining the invite, the plan users and the dependents.
 */
public class UserFamilyInfo {

	@SerializedName("invite")
	@Expose
	private Invite invite;
	/**
	 * Boolean rather than boolean, so a missing flag stays null and must be checked before
	 * unboxing.
	 */
	@SerializedName("show_add_info_banner")
	@Expose
	private Boolean showAddInfoBanner;
	/**
	 * The explicit null initializers match the default, so an absent list stays null rather than
	 * empty.
	 */
	@SerializedName("plan_users")
	@Expose
	private List<PlanUser> planUsers = null;
	@SerializedName("dependents")
	@Expose
	private List<Dependent> dependents = null;

	/**
	 * @return The dependents
	 */
	public List<Dependent> getDependents() {
		return dependents;
	}

	/**
	 * @return The invite
	 */
	public Invite getInvite() {
		return invite;
	}

	/**
	 * @return The planUsers
	 */
	public List<PlanUser> getPlanUsers() {
		return planUsers;
	}

	/**
	 * @return The showAddInfoBanner
	 */
	public Boolean getShowAddInfoBanner() {
		return showAddInfoBanner;
	}

	/**
	 * @param dependents
	 *            The dependents
	 */
	public void setDependents(List<Dependent> dependents) {
		this.dependents = dependents;
	}

	/**
	 * @param invite
	 *            The invite
	 */
	public void setInvite(Invite invite) {
		this.invite = invite;
	}

	/**
	 * @param planUsers
	 *            The plan_users
	 */
	public void setPlanUsers(List<PlanUser> planUsers) {
		this.planUsers = planUsers;
	}

	/**
	 * @param showAddInfoBanner
	 *            The show_add_info_banner
	 */
	public void setShowAddInfoBanner(Boolean showAddInfoBanner) {
		this.showAddInfoBanner = showAddInfoBanner;
	}

}
