/*
 * The material kinds passed as the type body field when getMaterialList pages through stored
 * material.
 */
package net.galnenia.weixin.api.media;

public enum MaterialType {
	image,video,voice,news;
}
