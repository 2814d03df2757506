package com.torvatec.domain.feature.home.model
