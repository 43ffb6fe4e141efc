package app.core.task;

/**
 * Интерфейс выполнения простых задач
 */
public interface TaskRunner {

    interface Task<T> {

        T call();

    }

    <T> T run(Task<T> task);

}
