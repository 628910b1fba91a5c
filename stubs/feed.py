#!/usr/bin/env python3
"""Stand-in for the news site's WordPress JSON feed, which can't be reached here.

Serves the posts of a JSON data file (stubs/posts.json, or the first argument) on localhost, port 8089
(or the second argument). The app reaches it through the JVM's proxy setting, so the request line
holds the whole URL; the query is read from it."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), 'posts.json')) as f:
    POSTS = json.load(f)


class Feed(BaseHTTPRequestHandler):
    def do_GET(self):
        query = {k: v[0] for k, v in parse_qs(urlsplit(self.path).query).items()}
        status, reply = 200, {'status': 'ok'}
        if query.get('json') == 'get_posts':
            page, count = int(query['page']), int(query['count'])
            exclude = query.get('exclude', '').split(',')
            reply['posts'] = [{k: v for k, v in post.items() if k not in exclude}
                              for post in POSTS[(page - 1) * count:page * count]]
        else:
            reply['post'] = next((post for post in POSTS if str(post['id']) == query.get('id')), None)
            if reply['post'] is None:
                status, reply = 404, {'status': 'error', 'error': 'Not found.'}
        body = json.dumps(reply).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(('localhost', int(sys.argv[2]) if len(sys.argv) > 2 else 8089), Feed).serve_forever()
