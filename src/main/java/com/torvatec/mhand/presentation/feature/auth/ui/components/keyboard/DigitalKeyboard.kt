/*
 * Lays out a three-column number pad with digits 1 to 9, then an exit button, 0 and a delete
 * button in a twelve-cell grid. When isEnabled is false the whole grid is dimmed to 20% opacity
 * and digit and delete taps are ignored, but the exit button still fires.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.components.keyboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.presentation.theme.MegahandTheme

/**
 * 숫자 키패드
 *
 * @param [modifier] 수정자
 * @param [isEnabled] 활성화 여부 (디폴트: true)
 * @param [onClickDigit] 키패드 클릭 콜백
 * @param [onClickDelete] 삭제 버튼 클릭 콜백
 * @param [onClickExit] 나가기 버튼 클릭 콜백
 */
@Composable
fun DigitalKeyboard(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClickDigit: (Int) -> Unit,
    onClickDelete: () -> Unit,
    onClickExit: () -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .alpha(if (isEnabled) 1f else 0.2f)
            .fillMaxWidth()
            .padding(horizontal = 70.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Twelve cells fill exactly four rows of three columns.
        items(12) {
            when (it) {
                in 0..8, 10 -> {
                    // Indexes 0 to 8 show 1 to 9 (index 4 shows 5), and index 10, the
                    // bottom-middle cell, shows 0.
                    val value = if (it != 10) it + 1 else 0

                    DigitalKey(item = value) {
                        if (isEnabled) onClickDigit(value)
                    }
                }
                9 -> {
                    // Exit is not checked against isEnabled, so the user can leave even while the
                    // pad is disabled.
                    ExitTextButton(onClick = onClickExit)
                }
                11 -> {
                    DeleteIconButton {
                        if (isEnabled) onClickDelete()
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun DigitalKeyboardPreview() {
    MegahandTheme {
        // Only the required callbacks are passed, so the preview shows the enabled state.
        DigitalKeyboard(
            onClickDigit = { },
            onClickDelete = { },
            onClickExit = { }
        )
    }
}
