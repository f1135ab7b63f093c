/*
 * Footer retry callback that makes the article adapter retry its failed load.
 */
package article

class RetryAction(private val fragment: ArticleFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.adapter.retry()
    }
}
