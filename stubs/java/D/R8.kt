// Stand-in for the R8-renamed Compose material icons classes that N5/ThirdPartiesScreen.kt calls: a_2
// Icons.AutoMirrored.Filled and b_2 Icons (Default), handed on to the served material-icons-core.
package D

import androidx.compose.material.icons.Icons

object a_2 {
    val a = Icons.AutoMirrored.Filled
}

object b_2 {
    val a: b_2 get() = this
    fun a() = Icons.Default
}
