package co.brimevio.plus.utils

class HttpUtils
