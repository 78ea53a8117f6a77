package example
fun main() {}
