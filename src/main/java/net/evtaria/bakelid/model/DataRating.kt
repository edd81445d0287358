/*
 * Lets rating code refer to the Rating type under the name DataRating.
 */
package net.evtaria.bakelid.model

typealias DataRating = Rating
