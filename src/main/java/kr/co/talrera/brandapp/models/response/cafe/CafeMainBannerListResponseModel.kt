/*
 * Gson model of a cafe main banner reply: a top-level envelope of `cd`, `msg` and `data`, where
 * `data` holds a list of top cards, a list of top text links and one bottom image. Each field is
 * nullable and defaults to null, so a missing key leaves null rather than failing.
 */
package kr.co.talrera.brandapp.models.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafeMainBannerListResponseModel(

	@SerializedName("cd")
	@Expose
	val cd: String? = null,

	@SerializedName("data")
	@Expose
	val data: Data? = null,

	@SerializedName("msg")
	@Expose
	val msg: String? = null

	) {

	/**
	 * Both lists declare nullable elements, so a JSON `null` entry stays in the list and callers
	 * must skip it.
	 */
	data class Data(

		@SerializedName("cafe_top_card")
		@Expose
		val cafeTopCard: List<CafeTopCard?>? = null,

		@SerializedName("cafe_top_text")
		@Expose
		val cafeTopText: List<CafeTopText?>? = null,

		@SerializedName("cafe_bottom_image")
		@Expose
		val cafeBottomImage: CafeBottomImage? = null

		) {

		/**
		 * Has the same keys as `CafeTopCard`, but arrives as a single object, not a list.
		 */
		data class CafeBottomImage(

			@SerializedName("img_alt")
			@Expose
			val imgAlt: String? = null,

			@SerializedName("img_src")
			@Expose
			val imgSrc: String? = null,

			@SerializedName("link_url")
			@Expose
			val linkUrl: String? = null,

			@SerializedName("title")
			@Expose
			val title: String? = null,

			@SerializedName("contents")
			@Expose
			val contents: String? = null

			)

		data class CafeTopCard(

			@SerializedName("img_alt")
			@Expose
			val imgAlt: String? = null,

			@SerializedName("img_src")
			@Expose
			val imgSrc: String? = null,

			@SerializedName("link_url")
			@Expose
			val linkUrl: String? = null,

			@SerializedName("title")
			@Expose
			val title: String? = null,

			@SerializedName("contents")
			@Expose
			val contents: String? = null

			)

		/**
		 * Carries only a link and a title, with no image keys.
		 */
		data class CafeTopText(

			@SerializedName("link_url")
			@Expose
			val linkUrl: String? = null,

			@SerializedName("title")
			@Expose
			val title: String? = null

			)
	}
}
