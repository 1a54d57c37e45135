package unnamed

/**
 * 应用服务端的请求（NetworkClient2 的请求，调用方按 ReportSender2 称呼它）
 */
class ReportSender2 : NetworkClient2()
