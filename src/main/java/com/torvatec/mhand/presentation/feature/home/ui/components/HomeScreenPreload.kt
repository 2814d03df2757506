/*
 * Draws a static loading skeleton for the home screen: a scrolling column of faintly tinted
 * rounded blocks, with placeholder product cards in a two-column grid. One background modifier is
 * built from the current theme and passed down. Each block chains its own size onto it, so all
 * blocks share the same tint and corner shape but differ in dimensions. Two private functions
 * render the screen and a single card inside the dark theme.
 */
package com.torvatec.mhand.presentation.feature.home.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.presentation.theme.MegahandTheme

@Composable
private fun PreloadPreview() {
    MegahandTheme(darkTheme = true) {
        HomeScreenPreload()
    }
}

@Composable
fun HomeScreenPreload() {

    // This reads MaterialTheme, so it must be built inside a composable running under a theme. It
    // applies the secondary colour at 5% alpha with the large shape; size modifiers are chained
    // after it at each use.
    val preloadContainerModifier = Modifier
        .background(
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f),
            shape  = MaterialTheme.shapes.large,
        )

    // Because the column scrolls vertically, its children are measured with unbounded height,
    // which is why the grid further down needs an explicit height.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(horizontal = 15.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Four 92dp squares with 10dp gaps take 4×92 + 3×10 = 398dp of width.
            repeat(4) {
                Box(
                    preloadContainerModifier
                        .size(92.dp),
                )
            }
        }

        Box(
            preloadContainerModifier
                .fillMaxWidth()
                .height(136.dp),
        )

        // A bar at 27% of the available width, the size of a section heading.
        Box(
            preloadContainerModifier
                .fillMaxWidth(0.27f)
                .height(25.dp),
        )

        // Fixed height and no scrolling: the grid sits inside the scrolling column
        LazyVerticalGrid(
            columns               = GridCells.Fixed(2),
            modifier              = Modifier.height(735.dp),
            verticalArrangement   = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled     = false

        ){
            // Four cards in two columns form two rows. Each card is about 357dp tall, so the grid
            // needs 2×357 + 12 = 726dp, which fits inside the 735dp set above.
            items(4) {
                // Passing the shared modifier gives every block inside the card the same tint as
                // the rest of the screen.
                ProductCardPreload(preloadContainerModifier)
            }
        }


        Box(
            preloadContainerModifier
                .fillMaxWidth()
                .height(100.dp),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Four 100dp blocks with 12dp gaps need 4×100 + 3×12 = 436dp of width.
            repeat(4) {
                Box(
                    preloadContainerModifier
                        .width(100.dp)
                        .height(60.dp),
                )
            }
        }
    }
}

@Preview(showBackground = true, apiLevel = 32)
@Composable
private fun ProductCardPreloadPreview() {
    MegahandTheme(darkTheme = true) {
        Box {
            ProductCardPreload(
                modifier = Modifier,
            )
        }
    }
}

/**
 * The passed modifier is applied to each inner block, not to the card's outer column. The column
 * is fixed at 180dp, so fillMaxWidth blocks are 180dp wide. The height is 160 + 38 + 40 + 15 + 44
 * plus four 15dp gaps, which totals 357dp.
 */
@Composable
private fun ProductCardPreload(
    modifier: Modifier,
) {
    Column(
        modifier = Modifier
            .width(180.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
    ) {
        Box(
            modifier
                .fillMaxWidth()
                .height(160.dp),
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                verticalAlignment = Alignment.Top
            ) {
                repeat(2) {
                    // The first block is 70×20dp and the second is 55×18dp, like a price next to a
                    // smaller old price.
                    Box(modifier.width(if (it==0) 70.dp else 55.dp).height(if (it==0) 20.dp else 18.dp))
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.Top
            ) {
                repeat(2) {
                    Box(modifier.width(if (it==0) 40.dp else 30.dp).height(15.dp))
                }
            }
        }

        Box(
            modifier
                .fillMaxWidth()
                .height(40.dp),
        )

        Box(
            modifier
                .fillMaxWidth()
                .height(15.dp),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(2) {
                // After the 9dp gap, 171dp is left to split. The weights 0.5 and 0.15 give about
                // 171×0.5/0.65 ≈ 131.5dp and 171×0.15/0.65 ≈ 39.5dp.
                Box(modifier.weight(if (it==0) 0.5f else 0.15f).height(if (it==0) 44.dp else 42.dp))
            }

        }

    }
}
