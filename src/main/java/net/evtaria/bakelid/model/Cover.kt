/*
 * Cover is another name for Avatar, so both share one type.
 */
package net.evtaria.bakelid.model

typealias Cover = Avatar
