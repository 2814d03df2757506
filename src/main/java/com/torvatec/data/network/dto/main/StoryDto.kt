package com.torvatec.data.network.dto.main

data class StoryDto(
    val photo: String,//url на фото
    val title: String,//заголовок
    val description: String,//описание
    val link: String//url на ссылку
)
