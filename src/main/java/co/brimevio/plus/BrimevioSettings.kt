package co.brimevio.plus

import co.brimevio.plus.utils.ReportBuilder

class BrimevioSettings(val reportBuilder: ReportBuilder)
