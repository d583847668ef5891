package co.brimevio.plus.internal.task

import android.content.Context
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.utils.ReportBuilder

class TaskScheduler(
        val context: Context,
        val brimevioConfig: BrimevioConfig,
        val reportBuilder: ReportBuilder
)
