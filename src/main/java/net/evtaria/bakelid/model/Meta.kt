/*
 * Fieldless Serializable class; any JSON object mapped into it is dropped.
 */
package net.evtaria.bakelid.model

import java.io.Serializable

class Meta : Serializable
