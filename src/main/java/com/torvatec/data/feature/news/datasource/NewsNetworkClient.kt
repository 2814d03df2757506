/*
 * Retrofit interface for the article endpoints. Each method returns an unexecuted Call, which the
 * caller must run to get the response.
 */
package com.torvatec.data.feature.news.datasource

import com.torvatec.data.feature.news.dto.ArticleResponse
import com.torvatec.data.feature.news.dto.ArticleTagResponse
import com.torvatec.domain.feature.product.model.Paged
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsNetworkClient {
    /**
     * Retrofit omits a null query value, so calling without a tag requests the unfiltered paged
     * list.
     */
    @GET("https://shop.example/api/articles/")
    fun getNews(@Query("tag") tag: Int? = null): Call<Paged<ArticleResponse>>

    @GET("https://shop.example/api/articles/{id}")
    fun getArticle(@Path("id") id: String): Call<ArticleResponse>

    /**
     * Tags come back as a bare JSON array rather than wrapped in Paged.
     */
    @GET("https://shop.example/api/articles/get-tags/")
    fun getNewsTags(): Call<Array<ArticleTagResponse>>
}
