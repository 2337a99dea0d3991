/*
 * Adds no members to GenericResponse; only its type name differs.
 */
package co.syvitro.android.wind.f2g.model

class ClickToCallResponse : GenericResponse()
