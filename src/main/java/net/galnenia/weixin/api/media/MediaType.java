/*
 * The media kinds accepted as the type parameter by MediaApi.upload and MediaApi.addMaterial.
 */
package net.galnenia.weixin.api.media;

public enum MediaType {
	image,voice,video,thumb,news;
}
