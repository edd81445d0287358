/*
 * Lets profile code refer to the User type under the name DataProfile.
 */
package net.evtaria.bakelid.model

typealias DataProfile = User
