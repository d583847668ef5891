package co.brimevio.plus

import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.ReportBuilder

class JobScheduler(val postOffice: PostOffice, val reportBuilder: ReportBuilder)
