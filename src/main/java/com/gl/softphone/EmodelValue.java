/*
 * Holds five package-private EmodelScore fields, each null until it is assigned.
 */
package com.gl.softphone;

public class EmodelValue
{
	EmodelScore emodel_tr;
	EmodelScore emodel_ppl;
	EmodelScore emodel_burstr;
	EmodelScore emodel_mos;
	EmodelScore emodel_ie;
}
